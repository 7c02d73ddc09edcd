/*
 * Hosts the SMS page of a two-step sign-in. On a fresh start it puts SmsTwoStepFragment over the
 * content view, passing the launching intent's extras. When the account view model publishes end
 * arguments, it finishes with RESULT_OK and returns them as intent extras. The other overrides
 * wrap the base context through LocaleManager, install split-compat support, pass request 19
 * results to the in-app update manager and keep a lazily built view cache.
 */
package com.ss.android.ugc.aweme.account.login.twostep;

import app.feed.BaseAccountActivity;
import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentRiggerKt;
import app.feed.InAppUpdateManager;
import app.feed.LocaleManager;
import app.feed.AccountViewModel;
import app.feed.SmsTwoStepFragment;
import app.feed.ViewModelLookup;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;

import java.util.HashMap;

public final class TwoStep2046AuthActivity extends BaseAccountActivity {


    @Override
    public final View findCachedViewById(int id) {
        // The map is created on first lookup. A null from findViewById is stored too, but get then
        // returns null again, so the next call searches the view tree once more.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);

        if (view == null) {
            view = findViewById(id);

            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void attachBaseContext(Context context) {
        try {
            // Deep-link activities attach the raw context and skip the locale and split-compat
            // steps. A throw from the service lookup falls through to the normal path.
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(context);
                return;
            }
        } catch (Throwable unused) {
        }
        Context wrapContext = LocaleManager.wrapContext(context);
        // With the flag on, installActivity runs and any failure is swallowed. With it off,
        // install runs unguarded, so its exceptions propagate.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(wrapContext);
            } catch (Throwable unused3) {
            }
        } else {

            SplitCompat.install(wrapContext);
        }
        // The wrapped context, not the original one, becomes the base context.
        super.attachBaseContext(wrapContext);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 19 goes to the update manager; every result still reaches the base
        // class.
        if (requestCode == 19) {
            InAppUpdateManager.onDialogResult(resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Same flag-driven split-compat choice as in attachBaseContext. It runs before the base
        // class handles the change, and the locale is reapplied after it.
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
        // This has to happen before super.onCreate, which is where fragments saved in the bundle
        // would be restored.
        if (DebugModeChecker.isDebugMode()) {
            FragmentRiggerKt.clearSavedFragments(bundle);
        }
        super.onCreate(bundle);
        // The page ends the flow through the account view model; its arguments (with the ticket
        // under "final_data") go back to the caller.
        ViewModelLookup.of(this, null).get(AccountViewModel.class).endArgs.observe(this, result -> {
            // A null result still finishes with RESULT_OK, but with no data intent.
            setResult(RESULT_OK, result != null ? new Intent().putExtras(result) : null);
            finish();
        });
        // After recreation the fragment manager restores the existing page. Adding it again here
        // would stack a second copy.
        if (bundle == null) {
            // The SMS code page, given the extras of the sign-in that asked for the second step.
            SmsTwoStepFragment page = new SmsTwoStepFragment();
            Bundle args = getIntent().getExtras();
            // Missing extras become an empty bundle, so the page always receives non-null
            // arguments.
            page.setArguments(args != null ? args : new Bundle());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commit();
        }
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The pre-draw dispatch runs only while the optimizer holds a context, and any throw is
        // ignored.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }
    /**
     * Created lazily by findCachedViewById. Keys are boxed view ids; values are the views found,
     * or null.
     */
    public HashMap viewCache;
}
