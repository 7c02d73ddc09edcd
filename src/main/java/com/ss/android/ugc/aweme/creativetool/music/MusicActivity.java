/*
 * Hosts the music-selection screen that MusicImpl opens. On attach it wraps the base context for
 * locale and installs split-compat support, unless the home-page service reports a deep-link
 * activity. On create it registers processors, inflates the layout and sets up a fragment stack
 * with an action handler; it finishes at once when there is no intent. While the activity is in
 * the foreground it can change window brightness, and it reapplies the locale after configuration
 * changes.
 */
package com.ss.android.ugc.aweme.creativetool.music;

import app.feed.ActionBindingHandler;
import app.feed.BaseCreationActivity;
import app.feed.ClipEditMarker;
import app.feed.CreationFlowBrightnessConfig;
import app.feed.NamedStartupFeatureFlags;
import app.feed.DebugModeChecker;
import app.feed.DefaultProcessorViewModel;
import app.feed.FragmentRiggerKt;
import app.feed.FragmentStackHelper;
import app.feed.InAppUpdateManager;
import app.feed.LazyTable;
import app.feed.LocaleManager;
import app.feed.ScreenBrightnessUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class MusicActivity extends BaseCreationActivity implements ClipEditMarker {

    public HashMap viewCache;

    /**
     * The view cache is created on first use. A lookup that finds no view stores null, so the next
     * call for that id searches again.
     */
    @Override
    public final View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void attachBaseContext(Context context) {
        // Any error from the deep-link check is swallowed, and the method falls through to the
        // locale-wrapped path. A deep-link activity keeps the unwrapped context.
        try {
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(context);
                return;
            }
        } catch (Throwable unused) {
        }
        Context wrapContext = LocaleManager.wrapContext(context);
        // With the flag on, installActivity is used and its failures are ignored. With the flag
        // off, install runs and any exception propagates out of attachBaseContext.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(wrapContext);
            } catch (Throwable unused) {
            }
        } else {
            SplitCompat.install(wrapContext);
        }
        super.attachBaseContext(wrapContext);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this);
            } catch (Throwable unused) {
            }
        } else {
            SplitCompat.install(this);
        }
        super.onConfigurationChanged(configuration);
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Only request code 19 is forwarded to InAppUpdateManager; every result still reaches the
        // superclass.
        if (i == 19) {
            InAppUpdateManager.onDialogResult(i2);
        }
        super.onActivityResult(i, i2, intent);
    }

    /** Hands the activity's processor view model to configure, which adds its processors. */
    private void trackPage(LazyTable configure) {
        configure.invoke(new ViewModelProvider(this).get(DefaultProcessorViewModel.class));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // In debug builds, saved fragments are cleared before super.onCreate, which receives the
        // same bundle.
        if (DebugModeChecker.isDebugMode()) {
            FragmentRiggerKt.clearSavedFragments(bundle);
        }
        trackPage(LazyTable.getString(88));
        super.onCreate(bundle);
        setContentView(R.layout.v1);
        // A null intent finishes the activity without setting up the fragment stack, although the
        // locale update below still runs.
        if (getIntent() == null) {
            finish();
        } else {
            FragmentStackHelper.setup(this, null, LazyTable.getString(87));
            FragmentStackHelper.getStack(this).addHandler(new ActionBindingHandler(this, 199));
        }
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Brightness is set to 1.0f here and to -1.0f in onPause under the same config check, so
        // the two calls stay paired.
        if (CreationFlowBrightnessConfig.isMaxBrightnessEnabled()) {
            ScreenBrightnessUtils.setWindowBrightness(1.0f, this);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (CreationFlowBrightnessConfig.isMaxBrightnessEnabled()) {
            ScreenBrightnessUtils.setWindowBrightness(-1.0f, this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }
}
