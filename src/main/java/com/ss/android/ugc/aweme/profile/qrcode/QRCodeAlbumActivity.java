/*
 * Hosts a single fragment in a full-screen container built in code, tied to a lazily created view
 * model whose state it observes. When the activity is not a deep-link activity, context attachment
 * wraps the base context through LocaleManager and installs split-install support; configuration
 * changes repeat the split install and refresh the locale. onCreate adds the fragment only when
 * none tagged "album" exists, so a recreated activity keeps the restored one.
 */
package com.ss.android.ugc.aweme.profile.qrcode;

import app.feed.IndexedFunction;
import app.feed.BaseEventActivity;
import app.feed.CropViewModel;
import app.feed.CameraFilterFragment;
import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentRiggerKt;
import androidx.fragment.app.FragmentTransaction;
import app.feed.InAppUpdateManager;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import app.feed.LocaleManager;

import Y.ProfileObserver;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;

public final class QRCodeAlbumActivity extends BaseEventActivity {
    public HashMap viewCache85;
    /**
     * Nothing is built at construction; the value is made on the first getViewModel call, which
     * happens in onCreate.
     */
    public final LazyFactoryValue viewModel = LazyFactory.create(new IndexedFunction(this, 69));

    @Override 
    public final View getViewById(int id) {
        // The cache is created on first use; a lookup that finds no view stores null, so the same
        // id calls findViewById again next time.
        if (this.viewCache85 == null) {
            this.viewCache85 = new HashMap();
        }
        View view = (View) this.viewCache85.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache85.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final CropViewModel getViewModel() {
        return (CropViewModel) this.viewModel.getValue();
    }

    @Override
    public void attachBaseContext(Context context) {
        try {
            // Deep-link activities keep the unwrapped context and skip split install; any error
            // from the service lookup is swallowed and falls through to the normal path.
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(context);
                return;
            }
        } catch (Throwable ignored) {
        }
        Context wrapContext = LocaleManager.wrapContext(context);
        // With the flag on, failures of installActivity are ignored; with it off,
        // SplitCompat.install runs and any exception it throws propagates.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(wrapContext);
            } catch (Throwable ignored) {
            }
        } else {
            SplitCompat.install(wrapContext);
        }
        // The wrapped context, not the one passed in, becomes the base context.
        super.attachBaseContext(wrapContext);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with request code 19 also go to the in-app update manager; every result still
        // reaches the superclass.
        if (requestCode == 19) {
            InAppUpdateManager.onDialogResult(resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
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
        // The locale is refreshed after the superclass has applied the new configuration.
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // In debug mode saved fragment state is cleared before super.onCreate, which is where the
        // bundle is used to restore fragments.
        if (DebugModeChecker.isDebugMode()) {
            FragmentRiggerKt.clearSavedFragments(bundle);
        }
        super.onCreate(bundle);
        FrameLayout frameLayout = new FrameLayout(this);
        // The fixed id lets the transaction below target this container.
        frameLayout.setId(R.id.c8q);
        setContentView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Skipping the add when a fragment tagged "album" is already present prevents a second
        // copy after recreation has restored the first.
        if (getFragmentManagerCompat().findFragmentByTag("album") == null) {
            FragmentTransaction transaction = getFragmentManagerCompat().beginTransaction();
            transaction.add(R.id.c8q, new CameraFilterFragment(), "album");
            // commitAllowingStateLoss lets the add go through even after state has been saved, at
            // the cost of the add not being in that saved state.
            transaction.commitAllowingStateLoss();
        }
        // This is the first getViewModel call, so it builds the view model; the observer is bound
        // to this activity's lifecycle.
        getViewModel().stateLiveData.observe(this, new ProfileObserver(this, 57));
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Flush pending pre-draw listeners while the transition crash workaround is active.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }
}
