/*
 * An invisible activity that opens a backup URL for a third-party login, then waits for the result
 * to come back as a new intent. `onCreate` reads the `backupUrl` and `platform` extras and routes
 * the URL. `onNewIntent` reads the token, code and platform from the returned URI and passes
 * either a detailed event or a coded error to the presenter, then finishes. `onResume` treats any
 * resume after the first as the user closing the opened page. `attachBaseContext` and
 * `onConfigurationChanged` apply the locale and install `SplitCompat`.
 */
package com.ss.android.ugc.aweme.login

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import app.feed.BaseActivity
import app.feed.BindPromptManager
import app.feed.DebugModeChecker
import app.feed.NamedStartupFeatureFlags
import app.feed.FragmentRiggerKt
import app.feed.InAppUpdateManager
import app.feed.LocaleManager
import app.feed.PlatformLoginException
import app.feed.UrlRouter
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.google.android.play.core.splitcompat.SplitCompat
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.zhiliaoapp.musically.tg.R

class TokenFilterInvisibleActivity : BaseActivity() {
    /**
     * The presenter is fetched from `TPLoginServiceImpl` on first use, not at construction.
     */
    private val presenterLazy: Lazy<BindPromptManager> = lazy { TPLoginServiceImpl.getInstance().loginDelegate }
    private val presenter: BindPromptManager
        get() = presenterLazy.value
    /**
     * Set from the `platform` extra in `onCreate`, or "" when the extra is absent. `onResume` and
     * the 701 error report use it.
     */
    private var platform: String = ""
    /**
     * Stays false until the first `onResume`, so only later resumes count as the user closing the
     * page.
     */
    private var hasResumed = false

    /**
     * A deep-link activity keeps the unwrapped context. Any `Throwable` from that check falls
     * through to the locale-wrapped path.
     */
    override fun attachBaseContext(newBase: Context) {
        try {
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(newBase)
                return
            }
        } catch (ignored: Throwable) {
        }
        val base = LocaleManager.wrapContext(newBase)
        // With the flag on, only `installActivity` runs and its errors are ignored. Otherwise
        // `install` runs and its errors propagate.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(base)
            } catch (ignored: Throwable) {
            }
        } else {
            SplitCompat.install(base)
        }
        super.attachBaseContext(base)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 19 is first passed to `InAppUpdateManager`. Every code still reaches
        // `super`.
        if (requestCode == 19) InAppUpdateManager.onDialogResult(resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this)
            } catch (ignored: Throwable) {
            }
        } else {
            SplitCompat.install(this)
        }
        super.onConfigurationChanged(newConfig)
        LocaleManager.updateLocale(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // In debug mode, saved fragments are cleared from the bundle before `super.onCreate` can
        // restore them.
        if (DebugModeChecker.isDebugMode()) {
            FragmentRiggerKt.clearSavedFragments(savedInstanceState)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.v9)

        val backupUrl = intent.getStringExtra("backupUrl")
        this.platform = intent.getStringExtra("platform") ?: ""
        try {
            // A routing failure, or a missing `backupUrl` that makes `Uri.parse` throw, is
            // reported as error 701 and the activity finishes.
            UrlRouter(null).get().open(this, Uri.parse(backupUrl))
        } catch (e: Exception) {
            val msg = "Cannot handle intent with exception=${e.message}"
            presenter.reportError(this.platform, PlatformLoginException(701, msg))
            finish()
        }
        // This still runs after `finish()` in the catch branch.
        LocaleManager.updateLocale(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Each value is null when the intent or its data is null. A null platform then fails the
        // allowed-name check below.
        val accessToken = intent?.data?.getQueryParameter("access_token")
        val authCode = intent?.data?.getQueryParameter("code")
        val platform = intent?.data?.getQueryParameter("platform")
        intent?.data?.getQueryParameter("platform_app_id")

        // Only the two listed names pass. Any other value, including null, reports error 702 with
        // an empty platform and finishes.
        if (!listOf(
                "facebook",
                "vk"
            ).contains(platform)
        ) {
            val msg = "invalid platform=$platform provided in the url"
            presenter.reportError("", PlatformLoginException(702, msg))
            finish()
            return
        }

        // A token sends the detailed event, with "" as the third argument and the code or "" as
        // the fourth. A missing token reports error 703. Both paths finish.
        if (accessToken != null) {
            presenter.reportDetailedEvent(
                platform,
                accessToken,
                "",
                authCode ?: ""
            )
        } else {
            presenter.reportError(
                platform,
                PlatformLoginException(703, "no parameter named access_token provided in the url")
            )
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Example: the first resume only sets the flag. The activity then leaves the foreground
        // while the URL is open. If it resumes again without having finished, error 902 is
        // reported.
        if (hasResumed) {
            presenter.reportError(platform, PlatformLoginException(902, "customTabView Closed"))
            finish()
        }
        hasResumed = true
    }

    override fun onStop() {
        super.onStop()
        // Only when `sContext` is set, a pre-draw pass is forced on stop, and its errors are
        // ignored.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignored: Throwable) {
            }
        }
    }
}
