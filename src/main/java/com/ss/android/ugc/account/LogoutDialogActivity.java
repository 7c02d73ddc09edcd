/*
 * Shows a non-cancelable alert with a title, a message and one positive button as soon as the
 * activity is created, and attaches show and dismiss listeners to it. Before the base context
 * attaches, it is wrapped by LocaleManager and split-compat is installed on the wrapped context,
 * unless the activity counts as a deep-link activity, which keeps the plain context. Configuration
 * changes repeat the split-compat install and then update the locale. An activity result with
 * request code 19 is passed to InAppUpdateManager.
 */
package com.ss.android.ugc.account;

import app.feed.BaseEventActivity;
import app.feed.DebugModeChecker;
import app.feed.CustomAlertDialogBuilder;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentRiggerKt;
import app.feed.InAppUpdateManager;
import app.feed.KeyValuePair;
import app.feed.AppEventCenter;
import app.feed.LocaleManager;
import app.feed.LogoutDialogClickListener;
import app.feed.LogoutDialogDismissListener;
import app.feed.LogoutDialogShowListener;

import android.app.Dialog;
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

public final class LogoutDialogActivity extends BaseEventActivity {
    public HashMap viewCache;

    /**
     * Dispatches the show event name when show is true and the close name otherwise, always with a
     * null value in the pair.
     */
    public static void sendDialogSpecEvent(boolean show) {
        String eventName = "dialog_spec_act_close";
        if (show) {
            eventName = "dialog_spec_act_show";
        }
        AppEventCenter.INSTANCE.isMainThread().dispatchEvent(new KeyValuePair(eventName, null));
    }

    // Looks each view up once and caches it by id.
    @Override
    public final View getViewById(int i) {
        // The cache is created lazily on the first lookup, so it stays null for an activity that
        // never looks up a view.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        // A missing id stores null, which the check above treats as a miss, so that id is searched
        // again on every call.
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    @Override
    public void attachBaseContext(Context context) {
        // Any throw from the deep-link check is swallowed and falls through to the locale-wrapping
        // path.
        try {
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(context);
                return;
            }
        } catch (Throwable ignored) {
        }
        Context wrapContext = LocaleManager.wrapContext(context);
        // With the flag on, installActivity is used and its errors are swallowed; with it off,
        // install runs unguarded.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(wrapContext);
            } catch (Throwable ignored) {
            }
        } else {
            SplitCompat.install(wrapContext);
        }
        super.attachBaseContext(wrapContext);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // The result code is forwarded only for request 19; super still receives every result.
        if (i == 19) {
            InAppUpdateManager.onDialogResult(i2);
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this);
            } catch (Throwable ignored) {
            }
        } else {
            SplitCompat.install(this);
        }
        super.onConfigurationChanged(configuration);
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // In debug mode the saved fragments are cleared from the bundle before super.onCreate
        // reads it.
        if (DebugModeChecker.isDebugMode()) {
            FragmentRiggerKt.clearSavedFragments(bundle);
        }
        super.onCreate(bundle);
        setContentView(R.layout.a3c);
        CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(this);
        builder.title = getString(R.string.dip);
        builder.message = getString(R.string.dio);
        builder.setPositiveButton(getString(R.string.c_u), new LogoutDialogClickListener(this), false);
        Dialog dialog = builder.create().show();
        LogoutDialogShowListener showListener = new LogoutDialogShowListener();
        dialog.setOnShowListener(showListener);
        // The listener is set only after show() has already run, so it is called by hand once here
        // to see that first show.
        showListener.onShow(dialog);
        dialog.setOnDismissListener(new LogoutDialogDismissListener());
        // With cancelable off, back or an outside tap cannot close the dialog, leaving the
        // positive button as the way out.
        dialog.setCancelable(false);
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The pre-draw dispatch happens only when EnterTransitionCrashOptimizer holds a context,
        // and any error from it is swallowed.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }
}
