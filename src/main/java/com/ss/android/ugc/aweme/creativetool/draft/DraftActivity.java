/*
 * Hosts the draft screen inside a fragment stack. Creation runs in a fixed order: optional
 * clearing of saved fragments, processor setup on the view model, then the base onCreate, the
 * layout, the fragment stack and the locale. attachBaseContext and onConfigurationChanged both
 * install SplitCompat and apply the app locale, so split resources and language are set up again
 * after a configuration change.
 */
package com.ss.android.ugc.aweme.creativetool.draft;

import app.feed.ActionBindingHandler;
import app.feed.BaseCreationActivity;
import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentRiggerKt;
import app.feed.FragmentStackHelper;
import app.feed.InAppUpdateManager;
import app.feed.LambdaHandler;
import app.feed.LocaleManager;
import app.feed.PublishPagePrefetchManager;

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

public final class DraftActivity extends BaseCreationActivity {
    public HashMap viewCache;

    @Override
    public final View getViewById(int id) {
        // The cache is created on first use; an id for which findViewById returns null is stored
        // as null and looked up again on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void attachBaseContext(Context context) {
        try {
            // Any failure from the home page service is ignored and falls through to the
            // locale-wrapped path.
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(context);
                return;
            }
        } catch (Throwable unused) {
        }
        Context wrapContext = LocaleManager.wrapContext(context);
        // Both branches install SplitCompat on the wrapped context that is then attached; only the
        // flagged branch ignores failures.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(wrapContext);
            } catch (Throwable unused2) {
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
        // SplitCompat is installed before the base handles the change, and the locale is reapplied
        // after it.
        super.onConfigurationChanged(configuration);
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared prefetch reference when this screen goes away.
        PublishPagePrefetchManager.current = null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                // Runs the pre-draw listeners of the window's views once; failures are ignored.
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 19 results go to the in-app update manager; every result still reaches the
        // base class.
        if (requestCode == 19) {
            InAppUpdateManager.onDialogResult(resultCode);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /** Hands the activity's processor view model to configure, which adds its processors. */
    private void configure(LambdaHandler configure) {
        configure.invoke(new androidx.lifecycle.ViewModelProvider(this).get(app.feed.DefaultProcessorViewModel.class));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (DebugModeChecker.isEnabled()) {
            // Dropping saved fragments before super.onCreate keeps them from being restored.
            FragmentRiggerKt.clearSavedFragments(bundle);
        }
        // Processors are added before super.onCreate runs.
        configure(LambdaHandler.getCached(56));
        super.onCreate(bundle);
        setContentView(R.layout.ux);
        FragmentStackHelper.init(this, null, LambdaHandler.getCached(55));
        FragmentStackHelper.get(this).addHandler(new ActionBindingHandler(this, 133));
        LocaleManager.updateLocale(this);
    }
}
