/*
 * Starts a third-party authorization for the intent's "platform" and reports the outcome through
 * the login delegate's BindPromptManager. onCreate maps the platform to a provider name and builds
 * a NavigationRequest with the activity as content. It records the instance in a static set and
 * starts the request only when it is the sole active instance. onAuthResult moves to the handler
 * when called off the main thread, reports success data or an error code, then finishes. onDestroy
 * removes the activity from every bus listener list and from the active set.
 */
package com.ss.android.ugc.aweme.mini_lobby.login;

import app.feed.AuthError;
import common.AuthProviderRegistry;
import common.AuthResultBus;
import common.AuthResultListener;
import app.feed.BaseEventActivity;
import app.feed.BindPromptManager;
import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentRiggerKt;
import app.feed.InAppUpdateManager;
import common.ListenerKey;
import app.feed.LocaleManager;
import app.feed.PlatformLoginException;
import app.feed.NavigationBuilder;
import app.feed.NavigationRequest;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Window;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.login.TPLoginServiceImpl;
import com.ss.android.ugc.aweme.mini_lobby.SafeHandler;
import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AuthorizeActivity extends BaseEventActivity implements AuthResultListener {
   /**
    * Hash codes of the live instances between onCreate and onDestroy; a second concurrent activity
    * makes the size 2 and is rejected.
    */
   public static final Set<Integer> activeInstances = new HashSet<>();
   public static boolean assertionsEnabled = true;
   /**
    * Captured in onCreate; a null registry gives error 304 and also skips listener cleanup in
    * onDestroy.
    */
   public AuthProviderRegistry authManager;
   public NavigationRequest authRequest;
   /**
    * Set in onDestroy; onAuthResult drops any result that arrives afterwards.
    */
   public boolean destroyed;
   public final Handler handler = new SafeHandler(this);
   /**
    * The raw "platform" extra, possibly null, passed as the platform of every report.
    */
   public String platform;
   /**
    * Obtained once at construction; every success or error report goes through it.
    */
   public final BindPromptManager resultReporter;

   public AuthorizeActivity() {
      this.resultReporter = TPLoginServiceImpl.getInstance().getLoginDelegate();
      this.destroyed = false;
   }

   /**
    * Exact match on "google", so any other value, including "google_onetap", takes the non-google
    * branches below.
    */
   public static boolean isGoogleResult(AuthResult result) {
      return TextUtils.equals("google", result.authToken);
   }

   @Override
   public final void onAuthResult(AuthResult result) {
      // Off the main thread, the result is only reposted; this method then runs again through
      // AuthResultDispatcher.
      if (Looper.myLooper() != Looper.getMainLooper()) {
         this.handler.post(new AuthResultDispatcher(this, result));
      } else {
         BaseBundle extras = result.extras;
         if (extras != null) {
            Iterable<String> keys = extras.keySet();
            if (keys != null) {
               for (String key : keys) {
               }
            }
         }

         // Results arriving after finish() or onDestroy are discarded without any report.
         if (this.isFinishing() || this.destroyed) {
            return;
         }

         if (result.success) {
            String accountValue;
            // For "google", the account is "" and the token is accountId; for others, e.g.
            // accountId "a1" and nickname "n1", the account is "a1" and the token "n1".
            if (isGoogleResult(result)) {
               accountValue = "";
            } else {
               accountValue = result.accountId;
            }

            String tokenValue;
            if (isGoogleResult(result)) {
               tokenValue = result.accountId;
            } else {
               tokenValue = result.nickname;
            }

            String code = "";
            // Only "google" results read the "code" extra, keeping "" when it is absent.
            if (isGoogleResult(result)) {
               String extraCode = result.extras.getString("code");
               if (extraCode != null) {
                  code = extraCode;
               }
            }

            // Error 501 goes out for a "google" result with neither token nor code, or another
            // result with no account; the detailed event below is still sent.
            if (isGoogleResult(result)) {
               if (TextUtils.isEmpty(tokenValue) && TextUtils.isEmpty(code)) {
                  PlatformLoginException exception = new PlatformLoginException(501);
                  this.resultReporter.reportError(this.platform, exception);
               }
            } else if (TextUtils.isEmpty(accountValue)) {
               PlatformLoginException exception = new PlatformLoginException(501);
               this.resultReporter.reportError(this.platform, exception);
            }

            this.resultReporter.reportDetailedEvent(this.platform, accountValue, tokenValue, code);
         } else {
            if (!assertionsEnabled && result.error == null) {
               AssertionError assertionError = new AssertionError();
               throw assertionError;
            }

            AuthError error = result.error;
            int errorCode;
            // Retryable results take 901 first; AuthError code 8 on "google_onetap" gives 100;
            // everything else, e.g. code 8 from "facebook", gives 502.
            if (result.retryable) {
               errorCode = 901;
            } else if (result.error != null && result.error.code == 8 && result.authToken.equals("google_onetap")) {
               errorCode = 100;
            } else {
               errorCode = 502;
            }

            String message = error.getMessage();
            // A null or empty message falls back to the error's toString, and its sub code is
            // forwarded unchanged.
            if (message == null || message.isEmpty()) {
               message = error.toString();
            }

            int subCode = error.subCode;
            PlatformLoginException exception = new PlatformLoginException(errorCode, subCode, message);
            this.resultReporter.reportError(this.platform, exception);
         }

         // Every result that passes the finishing check ends the activity, on success and failure
         // alike.
         this.finish();
      }

   }

   @Override
   public void attachBaseContext(Context base) {
      // This uses the same context setup as LobbyInvisibleActivity: deep-link activities keep the
      // raw base, and others get locale wrapping plus split-compat.
      try {
         if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
            super.attachBaseContext(base);
            return;
         }
      } catch (Throwable e) {
      }

      Context wrapped = LocaleManager.wrapContext(base);
      if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
         try {
            SplitCompat.installActivity(wrapped);
         } catch (Throwable e) {
         }
      } else {
         SplitCompat.install(wrapped);
      }

      super.attachBaseContext(wrapped);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The labelled block lets every non-matching case fall through to the superclass; only a
      // recognised repeat-bind callback skips it.
      checkRepeatBind: {
         if (requestCode == 19) {
            InAppUpdateManager.onDialogResult(resultCode);
         } else if (requestCode == 32972 && resultCode != 0 && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("callback")) {
               String callback = extras.getString("callback");
               try {
                  Uri uri = Uri.parse(callback);
                  String scheme = uri.getScheme();
                  // The callback URI must have a scheme starting "snssdk" and "error_name" equal
                  // to "connect_switch"; a parse exception or any mismatch falls through.
                  if (scheme == null || !scheme.startsWith("snssdk")
                        || !"connect_switch".equals(uri.getQueryParameter("error_name"))) {
                     break checkRepeatBind;
                  }
               } catch (Exception e) {
                  break checkRepeatBind;
               }

               // On a match, RESULT_OK (-1) is returned with "repeat_bind_error" set true, and the
               // activity finishes without calling the superclass.
               this.setResult(-1, new Intent().putExtra("repeat_bind_error", true));
               this.finish();
               return;
            }
         }
      }

      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      // Split-compat is reinstalled and the locale reapplied on each configuration change, as in
      // the lobby activity.
      if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
         try {
            SplitCompat.installActivity(this);
         } catch (Throwable e) {
         }
      } else {
         SplitCompat.install(this);
      }

      super.onConfigurationChanged(newConfig);
      LocaleManager.updateLocale(this);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Debug builds clear the saved fragment state before the superclass restores it.
      if (DebugModeChecker.isDebugMode()) {
         FragmentRiggerKt.clearSavedFragments(savedInstanceState);
      }

      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.wi);
      Window window = this.getWindow();
      window.clearFlags(201326592);
      window.getDecorView().setSystemUiVisibility(1280);
      window.setStatusBarColor(0);
      this.platform = this.getIntent().getStringExtra("platform");
      this.authManager = AuthProviderRegistry.getInstance();
      String requestedPlatform = this.platform;
      // The "kakaotalk" starting value is what the kakaotalk case keeps; "google" becomes
      // "google_web" when the registry has it disabled; a null or unknown platform yields "".
      String providerName = "kakaotalk";
      if (requestedPlatform != null) {
         switch (requestedPlatform) {
         case "google":
            if (AuthProviderRegistry.getInstance().isPlatformEnabled("google")) {
               providerName = "google";
            } else {
               providerName = "google_web";
            }
            break;
         case "twitter":
            providerName = "twitter";
            break;
         case "vk":
            providerName = "vk";
            break;
         case "google_onetap":
            providerName = "google_onetap";
            break;
         case "kakaotalk":
            break;
         case "facebook":
            providerName = "facebook";
            break;
         default:
            providerName = "";
            break;
         }
      } else {
         providerName = "";
      }

      NavigationBuilder builder = new NavigationBuilder(this);
      // Only "facebook" (read permissions) and "google" (forced sign-out) get extras; "google_web"
      // and an empty name get none but still build a request.
      builder.content = this;
      builder.name = providerName;
      if (!TextUtils.isEmpty(providerName)) {
         Bundle extras = new Bundle();
         if (providerName.equals("facebook")) {
            extras.putString("fb_read_permissions", "public_profile, user_friends, email");
            builder.addExtras(extras);
         } else if (providerName.equals("google")) {
            extras.putBoolean("google_force_sign_out", true);
            builder.addExtras(extras);
         }
      }

      this.authRequest = builder.build();
      // The instance is added before the size check, so it counts itself, and a rejected instance
      // stays in the set until its onDestroy.
      activeInstances.add(this.hashCode());
      // Only one authorization flow may run at a time
      if (activeInstances.size() == 1) {
         // Checks run in order: a missing registry gives 304 and a missing request 305; only then
         // does the request start.
         if (this.authManager == null) {
            BindPromptManager reporter = this.resultReporter;
            PlatformLoginException exception = new PlatformLoginException(304);
            reporter.reportError(this.platform, exception);
            this.finish();
         } else {
            NavigationRequest request = this.authRequest;
            if (request == null) {
               BindPromptManager reporter = this.resultReporter;
               PlatformLoginException exception = new PlatformLoginException(305);
               reporter.reportError(this.platform, exception);
               this.finish();
            } else {
               AuthProviderRegistry.startRequest(request);
            }
         }
      } else {
         BindPromptManager reporter = this.resultReporter;
         // Another AuthorizeActivity is already active, so this one reports 101 and finishes
         // without starting a request.
         PlatformLoginException exception = new PlatformLoginException(101);
         reporter.reportError(this.platform, exception);
         this.finish();
      }

      // The locale is reapplied on every path, including those that already called finish.
      LocaleManager.updateLocale(this);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Marking destroyed here makes a result reposted through the handler later get dropped.
      this.destroyed = true;
      if (this.authManager != null) {
         AuthResultBus bus = AuthResultBus.getInstance();
         // Holding the map's monitor, this activity is removed from every listener list, whatever
         // key it was registered under.
         synchronized (bus.listeners) {
            for (Map.Entry<ListenerKey<String, Integer>, List<AuthResultListener>> entry : bus.listeners.entrySet()) {
               List<AuthResultListener> listeners = entry.getValue();
               if (listeners != null) {
                  listeners.remove(this);
               }
            }
         }
      }

      // Removal frees the slot so a later AuthorizeActivity can pass the single-instance check.
      activeInstances.remove(this.hashCode());
   }

   @Override
   public void onStop() {
      super.onStop();
      // When EnterTransitionCrashOptimizer holds a context, a pre-draw pass is forced at stop, and
      // any exception from it is ignored.
      if (EnterTransitionCrashOptimizer.sContext != null) {
         try {
            this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
         } catch (Throwable e) {
         }
      }

   }
}
