/*
 * Helper activity that runs a one-shot callback for a request key. onCreate reads the key from the
 * power_permission_request_key intent extra and removes the matching function from the shared
 * callback registry. It invokes that function with this activity, and finishes at once when the
 * key is missing, blank or not registered. The opening and closing animations are turned off.
 * attachBaseContext and onConfigurationChanged also apply locale wrapping and split-compat
 * installation. Request code 19 results go to the in-app update manager.
 */
package com.bytedance.ies.powerpermissions;

import androidx.fragment.app.FragmentActivity;
import app.feed.BaseActivity;
import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentCallbackRegistry;
import app.feed.FragmentRiggerKt;
import app.feed.InAppUpdateManager;
import app.feed.LocaleManager;
import app.feed.StringReplaceKt;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FakeActivity extends BaseActivity {
   @Override
   public void attachBaseContext(Context context) {
      try {
         // Deep-link activities get the unmodified context and skip the locale and split-compat
         // steps. Any error from this lookup is ignored, and the normal path is taken instead.
         if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
            super.attachBaseContext(context);
            return;
         }
      } catch (Throwable throwable) {
      }
      context = LocaleManager.wrapContext(context);
      // With the flag on, the per-activity install is used and its failures are swallowed; with
      // the flag off, the plain install runs and any exception propagates.
      if (NamedStartupFeatureFlags.isFlagEnabled("split_compat_leak")) {
         try {
            SplitCompat.installActivity(context);
         } catch (Throwable throwable) {
         }
      } else {
         SplitCompat.install(context);
      }
      super.attachBaseContext(context);
   }

   @Override
   public final void finish() {
      super.finish();
      // Passing 0 and 0 right after finish turns off the exit animation for this activity.
      overridePendingTransition(0, 0);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Results for request code 19 are sent to the update manager first; every result is still
      // passed to the superclass.
      if (requestCode == 19) {
         InAppUpdateManager.onDialogResult(resultCode);
      }
      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      if (NamedStartupFeatureFlags.isFlagEnabled("split_compat_leak")) {
         try {
            SplitCompat.installActivity(this);
         } catch (Throwable throwable) {
         }
      } else {
         SplitCompat.install(this);
      }
      super.onConfigurationChanged(newConfig);
      LocaleManager.updateLocale(this);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // In debug mode, saved fragment state is cleared from the bundle before super.onCreate
      // receives it.
      if (DebugModeChecker.isDebugMode()) {
         FragmentRiggerKt.clearSavedFragments(savedInstanceState);
      }
      overridePendingTransition(0, 0);
      super.onCreate(savedInstanceState);
      Bundle bundle = getIntent().getExtras();
      String key = null;
      if (bundle != null) {
         key = bundle.getString("power_permission_request_key", null);
      }
      if (key != null) {
         if (!StringReplaceKt.isBlank(key)) {
            // Removing the entry means each callback runs at most once. A recreated activity with
            // the same intent finds nothing and finishes.
            Function1<FragmentActivity, Unit> callback = FragmentCallbackRegistry.callbacks.remove(key);
            if (callback == null) {
               finish();
            } else {
               // The activity does not finish itself after invoking the callback, so it stays open
               // until finish is called elsewhere.
               callback.invoke(this);
            }
         } else {
            finish();
         }
      } else {
         finish();
      }
      LocaleManager.updateLocale(this);
   }

   @Override
   public final void onStop() {
      super.onStop();
      // Only when that optimizer's context has been set, a pre-draw pass is forced on stop; any
      // error it throws is ignored.
      if (EnterTransitionCrashOptimizer.sContext != null) {
         try {
            getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
         } catch (Throwable throwable) {
         }
      }
   }
}
