/*
 * An activity that shows a single intro screen for the nearby profile feature, with a close button
 * in its navigation bar and one click handler on a view in the layout. Before any lifecycle step
 * runs, attachBaseContext wraps the context for the app locale and installs SplitCompat. onCreate
 * then applies the activity config, inflates the layout and builds the bar. Later callbacks keep
 * the SplitCompat install and the locale in step after configuration changes, and pass request
 * code 19 results to the in-app update flow.
 */
package com.ss.android.ugc.aweme.nearby.activity;

import app.feed.BaseProcessorActivity;
import app.feed.ButtonItem;
import app.feed.SharedViewClickDispatcher;
import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentRiggerKt;
import app.feed.InAppUpdateManager;
import app.feed.LambdaHandler;
import app.feed.LazyInitializer;
import app.feed.LocaleManager;
import app.feed.NavItem;
import app.feed.NavigationBar;
import app.feed.TransitionBuilder;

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

public final class NearbyProfileIntroActivity extends BaseProcessorActivity {
   public HashMap viewCache;

   /**
    * Looks each id up in the map first and only calls findViewById on a miss. A view that was not
    * found is stored as null, so that id is searched again on every call.
    */
   @Override
   public final View findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view = (View)this.viewCache.get(id);
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void attachBaseContext(Context context) {
      try {
         // A deep-link activity keeps the raw context and skips locale wrapping and SplitCompat. A
         // failing lookup is swallowed, so the normal path below still runs.
         if(HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
            super.attachBaseContext(context);
            return;
         }
      } catch (Throwable e) {
      }

      Context wrappedContext = LocaleManager.wrapContext(context);
      // The flag decides between installing SplitCompat for this activity, where failures are
      // ignored, and the general install, where they are not.
      if(NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
         try {
            SplitCompat.installActivity(wrappedContext);
         } catch (Throwable e) {
         }
      } else {
         SplitCompat.install(wrappedContext);
      }

      super.attachBaseContext(wrappedContext);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only request code 19 goes to the update manager; super still receives every result,
      // including code 19.
      if(requestCode == 19) {
         InAppUpdateManager.onDialogResult(resultCode);
      }

      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      // The SplitCompat install is repeated because a configuration change can rebuild the
      // activity's resources.
      if(NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
         try {
            SplitCompat.installActivity(this);
         } catch (Throwable e) {
         }
      } else {
         SplitCompat.install(this);
      }

      super.onConfigurationChanged(configuration);
      // The locale is applied again after super, so it overrides whatever configuration super
      // applied.
      LocaleManager.updateLocale(this);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      // In debug mode, saved fragment state is cleared from the bundle before super.onCreate could
      // restore it.
      if(DebugModeChecker.isDebugMode()) {
         FragmentRiggerKt.clearSavedFragments(bundle);
      }

      // Runs before super.onCreate so the config is in place when the base class sets up the
      // activity.
      this.applyActivityConfig(LambdaHandler.getCached(167));
      super.onCreate(bundle);
      this.setContentView(R.layout.a3g);
      NavigationBar navigationBar = (NavigationBar)this.findViewById(R.id.cd6);
      navigationBar.setNavBackground(-1);
      TransitionBuilder builder = new TransitionBuilder();
      NavItem[] leftItems = new NavItem[1];
      ButtonItem closeButton = new ButtonItem();
      closeButton.clear();
      closeButton.iconRes = R.raw.icon_x_mark;
      closeButton.clickable = true;
      closeButton.withAction(new LazyInitializer(this, 495));
      leftItems[0] = closeButton;
      builder.withEnter(leftItems);
      navigationBar.setNavActions(builder);
      navigationBar.setDividerVisible(false);
      // This is the one click target on the screen besides the close button in the bar.
      this.findViewById(R.id.bpz).setOnClickListener(new SharedViewClickDispatcher(this, 190));
      LocaleManager.updateLocale(this);
   }

   @Override
   public final void onStop() {
      super.onStop();
      // The flush only runs while the optimizer holds a context, and any failure during it is
      // ignored.
      if(EnterTransitionCrashOptimizer.sContext != null) {
         // Flush pending pre-draw listeners while the window is still attached.
         try {
            this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
         } catch (Throwable e) {
         }
      }
   }
}
