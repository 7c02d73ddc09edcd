/*
 * Runs one login or logout through a registered AuthProvider and reports the outcome on
 * AuthResultBus. onCreate reads "provider_id" and "action_type", looks up the provider and
 * subscribes an AuthResultObserver to the activity's AuthResultViewModel. It then calls login or
 * logout, and the observer later dispatches the result and finishes the activity. A missing
 * provider or an unknown action type is reported as a failure at once. Activity results and
 * destruction are forwarded to the provider.
 */
package com.ss.android.ugc.aweme.mini_lobby.internal;

import app.feed.AuthError;
import common.AuthProviderRegistry;
import common.AuthResultBuilder;
import common.AuthResultBus;
import app.feed.AuthResultViewModel;
import app.feed.BaseActivity;
import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentRiggerKt;
import app.feed.InAppUpdateManager;
import app.feed.LocaleManager;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.mini_lobby.auth.AuthProvider;
import com.ss.android.ugc.aweme.mini_lobby_api.auth_result.AuthResult;
import com.zhiliaoapp.musically.tg.R;

public class LobbyInvisibleActivity extends BaseActivity {
   /**
    * Resolved in onCreate; stays null when no provider matches, and then result and destroy
    * forwarding are skipped.
    */
   public AuthProvider authProvider;
   /**
    * Set once a provider is found; onResume relies on it to decide whether returning to the
    * foreground should close the activity.
    */
   public boolean authStarted;
   /**
    * Becomes true on the first onResume, so only a later resume can finish an activity whose auth
    * never started.
    */
   public boolean hasResumed;

   @Override
   public void attachBaseContext(Context base) {
      // Deep-link activities keep the raw base context; any exception while asking is swallowed
      // and the localized path below runs.
      try {
         if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
            super.attachBaseContext(base);
            return;
         }
      } catch (Throwable e) {
      }

      Context wrapped = LocaleManager.wrapContext(base);
      // With the flag on, the per-activity split-compat install is used and its failures are
      // ignored; otherwise the full install runs unguarded.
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
      // Request code 19 goes to InAppUpdateManager, but every result, that one included, still
      // reaches the superclass and then the provider.
      if (requestCode == 19) {
         InAppUpdateManager.onDialogResult(resultCode);
      }

      super.onActivityResult(requestCode, resultCode, data);
      AuthProvider provider = this.authProvider;
      if (provider != null) {
         provider.onActivityResult(this, requestCode, resultCode, data);
      }

   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      // Split-compat is reinstalled on each configuration change, and the locale is reapplied only
      // after the superclass has processed it.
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
      // Debug builds clear the saved fragment state before super.onCreate reads it.
      if (DebugModeChecker.isDebugMode()) {
         FragmentRiggerKt.clearSavedFragments(savedInstanceState);
      }

      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.v5);
      Intent intent = this.getIntent();
      String providerId = intent.getStringExtra("provider_id");
      // A missing id becomes "", which is then used both for the registry lookup and as the bus
      // key of any failure result.
      if (providerId == null) {
         providerId = "";
      }

      int actionType = intent.getIntExtra("action_type", 0);
      AuthProvider provider = AuthProviderRegistry.getInstance().getProvider(providerId);
      this.authProvider = provider;
      if (provider == null) {
         // With no provider, a failed result carrying AuthError code 1, e.g. "No provider found
         // for vk", goes straight to the bus, and nothing is observed.
         AuthResultBuilder builder = new AuthResultBuilder(providerId, actionType);
         builder.success = false;
         StringBuilder message = new StringBuilder("No provider found for ");
         message.append(providerId);
         builder.error = new AuthError(1, message.toString());
         AuthResult result = builder.build();
         AuthResultBus.getInstance().dispatch(providerId, result);
         this.finish();
      } else {
         // The observer is attached before login or logout runs, so a result posted during that
         // call already has a listener.
         AuthResultViewModel.get(this).liveData.observe(this, new AuthResultObserver(this, providerId, actionType));
         // This is set for unknown action types too, which finish immediately below.
         this.authStarted = true;
         // 1 = login, 2 = logout
         if (actionType != 1) {
            // Any other action, e.g. 0 when the extra is absent, fails with "Unknown actionType=0"
            // and AuthError code 1.
            if (actionType != 2) {
               AuthResultBuilder builder = new AuthResultBuilder(providerId, actionType);
               builder.success = false;
               StringBuilder message = new StringBuilder("Unknown actionType=");
               message.append(actionType);
               builder.error = new AuthError(1, message.toString());
               AuthResult result = builder.build();
               AuthResultBus.getInstance().dispatch(providerId, result);
               this.finish();
            } else {
               // The provider receives the intent's whole extras bundle, which Android returns as
               // null when the intent carries none.
               this.authProvider.logout(this, intent.getExtras());
            }
         } else {
            this.authProvider.login(this, intent.getExtras());
         }
      }

      // The locale is reapplied on every path, including those that already called finish.
      LocaleManager.updateLocale(this);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      AuthProvider provider = this.authProvider;
      // Destruction is forwarded after the superclass, and only when onCreate found a provider.
      if (provider != null) {
         provider.onDestroy();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      if (this.hasResumed && !this.authStarted) {
         this.finish();
      } else {
         this.hasResumed = true;
      }
   }

   @Override
   public void onStop() {
      super.onStop();
      if (EnterTransitionCrashOptimizer.sContext != null) {
         try {
            this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
         } catch (Throwable e) {
         }
      }

   }
}
