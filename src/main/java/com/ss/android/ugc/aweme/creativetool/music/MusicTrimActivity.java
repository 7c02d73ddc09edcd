/*
 * Hosts the music trim screen. On attach and on configuration change it follows MusicActivity:
 * locale wrapping, split-compat install and the same request-code forwarding. On create it locks
 * portrait except on API 26, inflates the layout and builds a fragment stack inside the c10
 * container with an action handler. It also observes the segment value of a lazily created
 * MusicSegmentViewModel.
 */
package com.ss.android.ugc.aweme.creativetool.music;

import app.feed.ActionBindingHandler;
import app.feed.BaseProcessorActivity;
import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentRiggerKt;
import app.feed.FragmentStackHelper;
import app.feed.InAppUpdateManager;
import app.feed.LazyFactory;
import app.feed.LazyInitializer;
import app.feed.LazyTable;
import app.feed.LazyFactoryValue;
import app.feed.LocaleManager;
import app.feed.MusicSegmentViewModel;

import Y.ChangeObserver;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class MusicTrimActivity extends BaseProcessorActivity {
    public HashMap _$_findViewCache;
    /**
     * The view model is created on the first getValue, which happens in onCreate when the segment
     * observer is attached.
     */
    public final LazyFactoryValue lazyViewModel = LazyFactory.lazy(new LazyInitializer(this, 238));

    /**
     * A cache miss stores null, so an id with no view is looked up again on each call.
     */
    @Override
    public final View getCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void attachBaseContext(Context context) {
        // A deep-link activity keeps the raw context; an error from the check falls through to
        // wrapping.
        try {
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(context);
                return;
            }
        } catch (Throwable unused) {
        }
        Context wrapContext = LocaleManager.wrapContext(context);
        // With the flag on, installActivity runs with errors ignored. With the flag off, install
        // runs and its exceptions propagate.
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
    public final void onActivityResult(int i, int i2, Intent intent) {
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
            } catch (Throwable unused) {
            }
        } else {
            SplitCompat.install(this);
        }
        super.onConfigurationChanged(configuration);
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (DebugModeChecker.isDebugMode()) {
            FragmentRiggerKt.clearSavedFragments(bundle);
        }
        super.onCreate(bundle);
        // Orientation 1 is portrait. The request is skipped only when the SDK level is exactly 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
        }
        setContentView(R.layout.v1);
        // Unlike MusicActivity, this activity puts fragments into the R.id.c10 container and does
        // not check the intent for null.
        FragmentStackHelper.setup(this, Integer.valueOf(R.id.c10), LazyTable.getString(89));
        FragmentStackHelper.getStack(this).addHandler(new ActionBindingHandler(this, 201));
        ((MusicSegmentViewModel) this.lazyViewModel.getValue()).segment.observe(this, new ChangeObserver(this, 135));
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // When EnterTransitionCrashOptimizer has a context, a pre-draw pass is dispatched on stop
        // and any error is ignored.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }
}
