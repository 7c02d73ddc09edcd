/*
 * Runs a login flow whose fragment pages come from createPage, which builds only the phone and
 * email input login pages. handleNextPage takes over requests to move to FINISH and ends the flow
 * with finishFlow(null), leaving other requests to the base class. onBackPressed never leaves
 * directly; it pushes a non-interactive top fragment toward FINISH through its arguments. The
 * remaining overrides set up the locale and SplitCompat, forward in-app update results and cache
 * views by id.
 */
package com.ss.android.ugc.aweme.account.login.v2.ui;

import app.feed.BaseAccountFragment;
import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentRiggerKt;
import app.feed.InAppUpdateManager;
import app.feed.InputLoginFragment;
import app.feed.LazyInitializer;
import app.feed.LazyFactoryValue;
import app.feed.LazyFactory;
import app.feed.LocaleManager;
import app.feed.LoginTypeResolver;
import app.feed.AccountFlowPage;
import app.feed.LoginViewModel;
import app.feed.BaseLoginFlowActivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;

import java.util.HashMap;

public final class LoginActionFlowActivity extends BaseLoginFlowActivity {
    /**
     * Built from this activity and 45; getFlowState reads the value and casts it to
     * LoginViewModel.
     */
    public final LazyFactoryValue flowStateLazy = LazyFactory.lazy(new LazyInitializer(this, 45));

    private final LoginViewModel getFlowState() {
        return (LoginViewModel) this.flowStateLazy.getValue();
    }

    @Override
    public final void handleNextPage(Bundle bundle) {
        // Only a non-null bundle whose next_page is FINISH, or absent since FINISH is the default,
        // is handled here; any other bundle goes straight to super.handleNextPage.
        if (bundle != null && LoginTypeResolver.fromCode(bundle.getInt("next_page", AccountFlowPage.FINISH.code)) == AccountFlowPage.FINISH) {
            AccountFlowPage p = LoginTypeResolver.fromCode(bundle.getInt("current_page", -1));

            // Walk forward through the remaining pages to find the next one to show
            while (true) {
                // CREATE_PASSWORD_FOR_PHONE steps to CREATE_USERNAME, then to
                // PRIVATE_ACCOUNT_TIPS, and every chain ends in the default case; there next is
                // FINISH, so finishFlow(null) runs and the method returns without calling super.
                switch (p) {
                    case CREATE_PASSWORD_FOR_PHONE:
                        getFlowState();
                        p = AccountFlowPage.CREATE_USERNAME;
                        continue;
                    case CREATE_USERNAME:
                        getFlowState();
                        p = AccountFlowPage.PRIVATE_ACCOUNT_TIPS;
                        continue;
                    default:
                        AccountFlowPage next = AccountFlowPage.FINISH;
                        if (next != AccountFlowPage.FINISH) {
                            bundle.putInt("next_page", next.code);
                            break;
                        }
                        finishFlow(null);
                        return;
                }
                break;
            }
        }
        super.handleNextPage(bundle);
    }

    /**
     * The phone and email login pages; PHONE_EMAIL_LOGIN shows its "child_page", the phone or the
     * email one.
     */
    @Override
    public final BaseAccountFragment createPage(AccountFlowPage page, Bundle bundle) {
        if (page == AccountFlowPage.PHONE_EMAIL_LOGIN && bundle != null) {
            // With no child_page in the bundle, the phone login page is chosen.
            page = LoginTypeResolver.fromCode(bundle.getInt("child_page", AccountFlowPage.INPUT_PHONE_LOGIN.value));
        }
        if (page == AccountFlowPage.INPUT_PHONE_LOGIN || page == AccountFlowPage.INPUT_EMAIL_LOGIN) {
            return InputLoginFragment.newInstance(page);
        }
        // Every other page, and PHONE_EMAIL_LOGIN with a null bundle, yields null.
        return null;
    }

    public HashMap viewCache;

    @Override
    public final View getViewById(int i) {
        // The cache is created on first use; ids are boxed as Integer keys.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        // An id that findViewById cannot resolve is stored as null, so it is looked up again on
        // the next call.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Deep link activities keep the plain context; otherwise the locale wrap comes first, then
        // SplitCompat, then super.
        try {
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(newBase);
                return;
            }
        } catch (Throwable ignored) {
        }

        newBase = LocaleManager.wrapContext(newBase);
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(newBase);
            } catch (Throwable ignored) {
            }
        } else {
            SplitCompat.install(newBase);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Request code 19 is forwarded to InAppUpdateManager; super runs for every code.
        if (i == 19) {
            InAppUpdateManager.onDialogResult(i2);
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so a press with no top fragment or an interactive
        // one does nothing.
        BaseAccountFragment topFragment = getCurrentFragment();
        if (!(topFragment != null && topFragment.isInteractive())) {
            topFragment = getCurrentFragment();
            if (topFragment != null) {
                // A non-interactive top fragment has next_page in its arguments set to FINISH, and
                // those arguments are dispatched back to it.
                topFragment.getArguments().putInt("next_page", AccountFlowPage.FINISH.code);
                topFragment.dispatchStartArgs(topFragment.getArguments());
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfiguration) {
        // SplitCompat is installed again before super handles the change; the locale is reapplied
        // after.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this);
            } catch (Throwable ignored) {
            }
        } else {
            SplitCompat.install(this);
        }
        super.onConfigurationChanged(newConfiguration);
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Debug builds pass the bundle through clearSavedFragments before super.onCreate sees it.
        if (DebugModeChecker.isDebug()) {
            FragmentRiggerKt.clearSavedFragments(bundle);
        }
        super.onCreate(bundle);
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // When EnterTransitionCrashOptimizer.sContext is set, a pre-draw pass is dispatched on the
        // decor view after super.onStop, with errors swallowed.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }
}
