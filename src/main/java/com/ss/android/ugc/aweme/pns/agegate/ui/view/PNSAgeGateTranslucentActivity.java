/*
 * A translucent age-gate activity that adds context and lifecycle setup around the parent
 * activity. It wraps the base context with the locale manager and installs SplitCompat, and it
 * reapplies both when the configuration changes. A startup feature flag decides whether
 * SplitCompat uses installActivity or install. It also passes one request code's result to the
 * in-app update manager, and on stop it dispatches a pre-draw pass when the transition optimizer
 * holds a context.
 */
package com.ss.android.ugc.aweme.pns.agegate.ui.view;

import app.feed.NamedStartupFeatureFlags;
import app.feed.DebugModeChecker;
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

public final class PNSAgeGateTranslucentActivity extends PNSAgeGateActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        boolean leakFixEnabled;
        Context context;
        try {
            // For a deep-link activity, the unwrapped base context is attached and locale wrapping
            // and SplitCompat are skipped. Any exception from this check is swallowed and falls
            // through to the normal path.
            boolean deepLinkActivity = HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this);
            if (deepLinkActivity) {
                super.attachBaseContext(newBase);
                return;
            }
        } catch (Throwable ignored) {
        }
        context = LocaleManager.wrapContext(newBase);
        // With the flag on, installActivity failures are swallowed. With it off, install runs
        // unguarded, so its exceptions propagate out of attachBaseContext.
        leakFixEnabled = NamedStartupFeatureFlags.isEnabled("split_compat_leak");
        if (leakFixEnabled) {
            try {
                SplitCompat.installActivity(context);
            } catch (Throwable ignored) {
            }
        } else {
            SplitCompat.install(context);
        }
        // The locale-wrapped context, not newBase, becomes the activity's base context.
        super.attachBaseContext(context);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for request code 19 also go to the in-app update manager. Every result,
        // including that one, still reaches the parent.
        if (requestCode == 19) {
            InAppUpdateManager.onDialogResult(resultCode);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        boolean leakFixEnabled;
        leakFixEnabled = NamedStartupFeatureFlags.isEnabled("split_compat_leak");
        if (leakFixEnabled) {
            try {
                SplitCompat.installActivity(this);
            } catch (Throwable ignored) {
            }
        } else {
            SplitCompat.install(this);
        }
        super.onConfigurationChanged(newConfig);
        // The locale is reapplied only after the parent has handled the new configuration.
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // In debug mode, saved fragment state is cleared from the bundle before the parent
        // restores from it.
        if (DebugModeChecker.isDebugMode()) {
            FragmentRiggerKt.clearSavedFragments(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs only after the parent's onStop has completed, and any exception from the pre-draw
        // dispatch is ignored.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }
}
