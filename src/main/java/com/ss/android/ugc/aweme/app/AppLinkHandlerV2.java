/*
 * Deep-link activity that prepares its context before handing off to DeepLinkActivityV2. It wraps
 * the base context with the app locale and installs SplitCompat, does the SplitCompat install
 * again and refreshes the locale on configuration changes, and sets AppLinkLaunchState.launched on
 * create. It also passes in-app update dialog results to InAppUpdateManager and keeps a lazy view
 * cache for getViewById. The split_compat_leak flag chooses the per-activity SplitCompat install,
 * whose failures are swallowed, over the plain install.
 */
package com.ss.android.ugc.aweme.app;

import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentRiggerKt;
import app.feed.InAppUpdateManager;
import app.feed.LocaleManager;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.deeplink.DeepLinkActivityV2;

import java.util.HashMap;

public final class AppLinkHandlerV2 extends DeepLinkActivityV2 {
    /**
     * Lazily created map from view id to view. A null lookup result is stored, but get returns
     * null for it, so findViewById runs again next time.
     */
    public HashMap viewCache82;

    @Override
    public void attachBaseContext(Context context) {
        // If the home-page service reports this as the deep-link activity, the locale wrap and
        // SplitCompat install are skipped. Any exception from that check falls through to the
        // normal path.
        try {
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(context);
                return;
            }
        } catch (Throwable ignore) {
        }
        Context localeWrappedContext = LocaleManager.wrapContext(context);
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(localeWrappedContext);
            } catch (Throwable ignore) {
            }
        } else {
            SplitCompat.install(localeWrappedContext);
        }
        // The locale-wrapped context is passed up, so resources resolve with the app locale.
        super.attachBaseContext(localeWrappedContext);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 19 is passed to InAppUpdateManager with its result code. Every request,
            // including 19, still reaches super.
            case 19:
                InAppUpdateManager.onDialogResult(resultCode);
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this);
            } catch (Throwable ignore) {
            }
        } else {
            SplitCompat.install(this);
        }

        super.onConfigurationChanged(newConfig);
        // The locale is applied again after super has processed the new configuration.
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // In debug mode, saved fragment state is cleared from the bundle before super.onCreate
        // receives it.
        if (DebugModeChecker.isDebugMode()) {
            FragmentRiggerKt.clearSavedFragments(savedInstanceState);
        }

        // The flag is set before super.onCreate, so it is true even if the superclass work throws.
        AppLinkLaunchState.launched = true;
        super.onCreate(savedInstanceState);
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A pre-draw pass is forced on the decor view after stop only when
        // EnterTransitionCrashOptimizer holds a context; any failure is ignored.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignore) {
            }
        }
    }

    @Override
    public final View getViewById(int resId) {
        if (this.viewCache82 == null) {
            this.viewCache82 = new HashMap();
        }

        HashMap viewCache = this.viewCache82;

        View view = (View) viewCache.get(resId);
        if (view == null) {
            view = (View) this.findViewById(resId);
            viewCache.put(resId, view);
        }

        return view;
    }
}
