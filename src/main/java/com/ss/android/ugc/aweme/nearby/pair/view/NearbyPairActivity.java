/*
 * An activity hosting the nearby pairing screen. Like the intro activity, it wraps the locale and
 * installs SplitCompat before anything else, and forwards request code 19 results to the in-app
 * update flow. onCreate builds a navigation bar with a back button and a title taken from
 * resources. It then adds a NearbyPairFragment to the container synchronously, passing along the
 * caller's enter_from extra so the fragment knows where the user came from.
 */
package com.ss.android.ugc.aweme.nearby.pair.view;

import app.feed.BaseProcessorActivity;
import app.feed.ButtonItem;
import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentRiggerKt;
import androidx.fragment.app.FragmentTransaction;
import app.feed.InAppUpdateManager;
import app.feed.LambdaHandler;
import app.feed.LazyInitializer;
import app.feed.LocaleManager;
import app.feed.NavItem;
import app.feed.NavigationBar;
import app.feed.NearbyPairFragment;
import app.feed.TitleItem;
import app.feed.TransitionBuilder;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class NearbyPairActivity extends BaseProcessorActivity {
   public HashMap viewCache;

   /**
    * Checks the map first and only calls findViewById on a miss. An id whose view is missing is
    * stored as null, so that id is looked up again every time.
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
         // Deep-link activities keep the unwrapped context. If the home-page service lookup
         // throws, the error is ignored and the locale and SplitCompat setup below runs instead.
         if(HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
            super.attachBaseContext(context);
            return;
         }
      } catch (Throwable e) {
      }

      Context wrappedContext = LocaleManager.wrapContext(context);
      // With the flag on, SplitCompat is installed for the activity and failures are swallowed.
      // With it off, the general install runs and any failure propagates.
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
      // Result code handling for request 19 happens first; super.onActivityResult still sees every
      // request.
      if(requestCode == 19) {
         InAppUpdateManager.onDialogResult(resultCode);
      }

      super.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      // SplitCompat is installed again because a configuration change can replace the activity's
      // resources.
      if(NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
         try {
            SplitCompat.installActivity(this);
         } catch (Throwable e) {
         }
      } else {
         SplitCompat.install(this);
      }

      super.onConfigurationChanged(configuration);
      // Called after super so the app locale wins over the configuration that was just applied.
      LocaleManager.updateLocale(this);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      // Debug builds drop saved fragment state before super.onCreate, so no stale fragment is
      // restored next to the one added below.
      if(DebugModeChecker.isDebugMode()) {
         FragmentRiggerKt.clearSavedFragments(bundle);
      }

      // Must precede super.onCreate so the base class sees the config during its own setup.
      this.applyActivityConfig(LambdaHandler.getCached(173));
      super.onCreate(bundle);
      this.setContentView(R.layout.a3f);
      String title = this.getString(R.string.dp5);
      NavigationBar navigationBar = (NavigationBar)this.findViewById(R.id.cd6);
      TransitionBuilder builder = new TransitionBuilder();
      NavItem[] leftItems = new NavItem[1];
      ButtonItem backButton = new ButtonItem();
      backButton.clear();
      backButton.iconRes = R.raw.icon_arrow_left_ltr;
      backButton.clickable = true;
      backButton.withAction(new LazyInitializer(this, 500));
      leftItems[0] = backButton;
      builder.withEnter(leftItems);
      TitleItem titleItem = new TitleItem();
      titleItem.title = title;
      // The title item becomes the bar's host item, while the back button is the single left-side
      // action.
      builder.host = titleItem;
      navigationBar.setNavActions(builder);
      navigationBar.setDividerVisible(false);
      Fragment fragment = new NearbyPairFragment();
      Bundle arguments = new Bundle();
      // If the intent has no enter_from extra, the argument is stored as null.
      arguments.putString("enter_from", this.getIntent().getStringExtra("enter_from"));
      fragment.setArguments(arguments);
      // The fragment is added to a fresh container on every create, including recreation after a
      // configuration change, unless saved state was cleared above.
      FragmentTransaction transaction = this.getFragmentManagerCompat().beginTransaction();
      transaction.add(R.id.btm, fragment);
      // commitNow attaches the fragment synchronously, so it exists before the locale update and
      // before onCreate returns.
      transaction.commitNow();
      LocaleManager.updateLocale(this);
   }

   @Override
   public final void onStop() {
      super.onStop();
      // Runs only while the optimizer holds a context; any error from flushing the listeners is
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
