/*
 * An activity that shows one layout, hands clicks on two of its views to a shared click
 * dispatcher, watches the view model's codeLiveData and ignores the back button. Before any of
 * that, attachBaseContext wraps the base context for locale and installs split support, and
 * onConfigurationChanged repeats both steps. Views are found through a cache keyed by id. Results
 * for request code 19 go to the in-app update manager.
 */
package com.ss.android.ugc.aweme.login.recover;

import app.feed.BaseAccountActivity;
import app.feed.SharedViewClickDispatcher;
import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentRiggerKt;
import app.feed.InAppUpdateManager;
import app.feed.LazyFactory;
import app.feed.LazyInitializer;
import app.feed.LazyFactoryValue;
import app.feed.LoadingButton;
import app.feed.LocaleManager;
import app.feed.LoginViewModel;

import Y.ChangeObserver;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class RecoverDeletedAccountActivity extends BaseAccountActivity {
   /**
    * Holds found views by id. It is created on first lookup and lives as long as the activity.
    */
   public HashMap _$_findViewCache;
   /**
    * The view model is built on the first getValue call, through an initializer bound to this
    * activity, and reused after that.
    */
   public final LazyFactoryValue viewModel$delegate = LazyFactory.lazy(new LazyInitializer(this, 420));

   public final LoginViewModel getViewModel() {
      return (LoginViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public final View _$_findCachedViewById(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cached = (View)this._$_findViewCache.get(Integer.valueOf(id));
      View view = cached;
      // A stored null counts as a miss, so an id with no view is searched again on every call.
      if(cached == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   @Override
   public void attachBaseContext(Context context) {
      Context wrapped;
      try {
         // A deep-link activity gets the plain context, with no locale wrap and no split install.
         // If the check throws, the code falls through to the wrapping path.
         if(HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
            super.attachBaseContext(context);
            return;
         }
      } catch (Throwable ignored) {
         ;
      }

      // The wrapped context is the one given to SplitCompat and to super, so both see the locale.
      wrapped = LocaleManager.wrapContext(context);
      // With the flag on, installActivity failures are swallowed. Without it, install failures
      // propagate out of attachBaseContext.
      if(NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
         try {
            SplitCompat.installActivity(wrapped);
         } catch (Throwable ignored) {
            ;
         }
      } else {
         SplitCompat.install(wrapped);
      }

      super.attachBaseContext(wrapped);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only code 19 is passed to the update manager, but every result still reaches super.
      if(requestCode == 19) {
         InAppUpdateManager.onDialogResult(resultCode);
      }

      super.onActivityResult(requestCode, resultCode, data);
   }

   // Back navigation is disabled on this screen.
   @Override
   public final void onBackPressed() {
      ;
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      // Repeats the split install from attachBaseContext, here on the activity itself and with the
      // same flag choice.
      if(NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
         try {
            SplitCompat.installActivity(this);
         } catch (Throwable ignored) {
            ;
         }
      } else {
         SplitCompat.install(this);
      }

      super.onConfigurationChanged(configuration);
      // The locale is reapplied after super has handled the new configuration.
      LocaleManager.updateLocale(this);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // In debug mode, saved fragment state is removed from the bundle before super.onCreate reads
      // it.
      if(DebugModeChecker.isEnabled()) {
         FragmentRiggerKt.clearSavedFragments(savedInstanceState);
      }

      super.onCreate(savedInstanceState);
      // The layout must be set before the lookups below. Otherwise findViewById returns null and
      // setOnClickListener throws.
      this.setContentView(R.layout.vl);
      this._$_findCachedViewById(R.id.bqq).setOnClickListener(new SharedViewClickDispatcher(this, 152));
      this._$_findCachedViewById(R.id.bpu).setOnClickListener(new SharedViewClickDispatcher(this, 153));
      // The observer is registered with this activity as its owner.
      this.getViewModel().codeLiveData.observe(this, new ChangeObserver(this, 377));
      ((LoadingButton)this._$_findCachedViewById(R.id.bqq)).setEnabled(true);
      LocaleManager.updateLocale(this);
   }

   @Override
   public final void onStop() {
      super.onStop();
      // The pre-draw dispatch runs only when the optimizer's context is set, and any throwable
      // from it is ignored.
      if(EnterTransitionCrashOptimizer.sContext != null) {
         try {
            this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
         } catch (Throwable ignored) {
            ;
         }
      }

   }
}
