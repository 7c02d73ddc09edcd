/*
 * Shows a feed detail page in a profile pager. It records load timing, decides where back presses
 * go, binds a debug view, and reports ad events when fragments send results. `PageLoadTracker`
 * maps are keyed by this instance's `hashCode`. The first stamp is taken in `onCreate` and the
 * second on first window focus. `onDestroy` reports them and may clear all entries. `pageType` is
 * read from the `type` extra before `super.onCreate`, and `onBackPressed` and `isPagerReady`
 * consult it. `onResult` stores the current aweme, which `isPagerReady` reads.
 */
package com.ss.android.ugc.aweme.main.homepage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.feed.AdEventReporter
import app.feed.FeedAwemeProvider
import app.feed.DebugHelper
import app.feed.DebugModeChecker
import app.feed.DebugSwitch
import app.feed.DetailFragmentFactory
import app.feed.DetailLayoutListener
import app.feed.DetailRefHolder
import app.feed.EmptyRegistryHolder
import app.feed.NamedStartupFeatureFlags
import app.feed.FeedAwemeListView
import app.feed.FragmentRiggerKt
import app.feed.InAppUpdateManager
import app.feed.KeyValuePair
import app.feed.LocaleManager
import app.feed.OfflineModeGate
import app.feed.PageLoadTracker
import app.feed.PanelLauncher
import app.feed.HalfScreenPanelLauncher
import app.feed.PreloadSwitch
import app.feed.ProfilePagerActivity
import app.feed.ServiceLocator
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.google.android.play.core.splitcompat.SplitCompat
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.local.test.LocalTestApi
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl
import com.zhiliaoapp.musically.tg.R

class DetailActivity : ProfilePagerActivity() {
    /**
     * This is "" when the `type` extra is absent, which matches none of the special page types.
     */
    var pageType: String = ""

    /**
     * Holds `detailRef`. When it is null, `isFeedTab` returns false and `getPreviousPage` returns
     * "".
     */
    val presenter = DetailRefHolder()

    /**
     * Null until an `aweme_changed` or `detail_fragment_created` result arrives. While null,
     * profile pages count as not ready.
     */
    private var aweme: Aweme? = null

    /**
     * Makes sure the second timing stamp is recorded only once per instance.
     */
    private var hasWindowFocused = false

    override fun createFeedFragment() = DetailFragmentFactory(this)

    override fun attachBaseContext(newBase: Context) {
        try {
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(newBase)
                return
            }
        } catch (ignored: Throwable) {
        }

        val base = LocaleManager.wrapContext(newBase)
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

    override fun finish() {
        // The list view service, if registered, is told before the activity finishes.
        ServiceLocator.get(FeedAwemeListView::class.java)?.onActivityFinish()
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 19) InAppUpdateManager.onDialogResult(resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        PanelLauncher.holder.getSession()
        // When a half-screen panel is dismissed, the back press ends there.
        if (HalfScreenPanelLauncher.dismissHalfPanel(HalfScreenPanelLauncher.getCurrentActivity() as Activity?)) {
            return
        }
        // Offline-mode detail pages let the offline service decide before leaving.
        if (OfflineModeGate.isOfflineEnabled() && pageType == "offline_mode") {
            // Back completes only when the offline service invokes the callback.
            OfflineModeServiceImpl.getInstance().checkOfflineAccess(OfflineModeGate.currentScene, this) { super.onBackPressed() }
            return
        }
        super.onBackPressed()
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
        if (DebugModeChecker.isDebugMode()) {
            FragmentRiggerKt.clearSavedFragments(savedInstanceState)
        }
        // Stamped before `super.onCreate` so fragment creation falls inside the measured time.
        PageLoadTracker.firstMap[hashCode()] = System.currentTimeMillis()
        pageType = intent.getStringExtra("type") ?: ""
        super.onCreate(savedInstanceState)

        // With preload on, the window background is removed.
        if (PreloadSwitch.isEnabled()) window.decorView.setBackground(null)

        LocaleManager.updateLocale(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reporting happens before the size check, so this instance's entries are sent before any
        // clearing.
        PageLoadTracker.report(this)
        // Drop all timing entries once any map grows past the limit.
        if (PageLoadTracker.firstMap.size > PageLoadTracker.maxSize ||
            PageLoadTracker.secondMap.size > PageLoadTracker.maxSize ||
            PageLoadTracker.thirdMap.size > PageLoadTracker.maxSize
        ) {
            // Example: if `maxSize` were 50 and only `thirdMap` held 51 entries, all three maps
            // would be cleared, including entries of other live instances.
            PageLoadTracker.firstMap.clear()
            PageLoadTracker.secondMap.clear()
            PageLoadTracker.thirdMap.clear()
        }
    }

    override fun onResume() {
        super.onResume()
        // The container may be absent from the layout, or not a frame. Then no debug view is bound.
        val debugContainer = findViewById<View?>(R.id.cme) as? FrameLayout
        if (debugContainer != null) {
            // With the switch on, the `DebugHelper` test API binds the view. Otherwise the
            // registry's `LocalTestApi` does.
            if (DebugSwitch.isEnabled()) {
                DebugHelper.instance.localTestApi.bindAwemeDebugView(debugContainer)
            } else {
                EmptyRegistryHolder.registry.getService(
                    LocalTestApi::class.java,
                    false
                ).bindAwemeDebugView(debugContainer)
            }
        }
        // A new `DetailLayoutListener` is added on every resume.
        window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(
            DetailLayoutListener(this)
        )
    }

    /**
     * True only when `detailRef` exists and reports itself user-visible.
     */
    override fun isFeedTab(): Boolean = presenter.detailRef?.isUserVisible() ?: false

    override fun isPagerReady(): Boolean {
        // Example: `pageType` "profile_public" with a null or non-ad aweme gives false. Any other
        // page type, or an ad aweme, gives true.
        return if ((pageType == "profile_public" || pageType == "profile_private") && !(aweme?.isAd() ?: false)) {
            false
        } else {
            true
        }
    }

    override fun onResult(result: KeyValuePair) {
        super.onResult(result)
        // Keys other than the two aweme keys return early. Of those, only `switch_to_profile` does
        // any work.
        if (result.key != "aweme_changed" && result.key != "detail_fragment_created") {
            if (result.key == "switch_to_profile") {
                AdEventReporter.switchedToProfile = true

                // The first provider that has an aweme supplies both the current and the next
                // aweme. With no such provider, both are null.
                val current = findServices(FeedAwemeProvider::class.java)?.filter { it.hasAweme() }
                    ?.firstOrNull()
                val currentAweme = current?.currentAweme
                val nextAweme = current?.nextAweme

                val value = result.value
                // The clicked value is cast to `Aweme`, and becomes null when it is anything else.
                reportEntry(
                    mapOf("user_clicked_aweme" to value as? Aweme, "adapter_aweme" to currentAweme, "holder_aweme" to nextAweme),
                    "ad"
                )
            }
            return
        }

        // Non-`Aweme` values are ignored, and the stored aweme keeps its previous value.
        val aweme = result.value as? Aweme ?: return
        this.aweme = aweme
        AdEventReporter.onAwemeChanged(aweme, this, viewPager)
    }

    override fun getPreviousPage(): String {
        return presenter.detailRef?.getPageName() ?: ""
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only the first focus gain records the stamp. Later focus changes are ignored.
        if (hasFocus && !hasWindowFocused) {
            hasWindowFocused = true
            PageLoadTracker.secondMap[hashCode()] = System.currentTimeMillis()
        }
    }

    override fun onStop() {
        super.onStop()
        // Mirrors the stop handling in other activities. Errors from the forced pre-draw are
        // ignored.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (ignored: Throwable) {
            }
        }
    }
}
