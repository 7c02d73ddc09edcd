/*
 * Shows a user's profile described by the query parameters of the "schema" string extra, and
 * finishes at once when that extra is missing. onCreate parses the URI, logs a fixed set of
 * tracking fields through logEvent, and then picks a fragment. If the uid parameter equals the
 * signed-in account's uid, it shows SelfProfileFragment. Otherwise it shows the Lynx profile
 * fragment and hands the display fields to the activity-scoped view model. Before any of this,
 * attachBaseContext wraps the context with LocaleManager and installs SplitCompat, except when the
 * home page service reports a deep-link activity.
 */
package com.ss.android.ugc.aweme.profile

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.google.android.play.core.splitcompat.SplitCompat
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.zhiliaoapp.musically.tg.R
import app.feed.ActivityViewModels
import app.feed.AvatarHelper
import app.feed.BaseEventActivity
import app.feed.DebugModeChecker
import app.feed.FeatureBitmask
import app.feed.NamedStartupFeatureFlags
import app.feed.ImmersionBarFactory
import app.feed.InAppUpdateManager
import app.feed.LocaleManager
import app.feed.ProfileLynxFragmentFactory
import common.SelfProfileFragment
import app.feed.FragmentRiggerKt

class UserProfileActivity : BaseEventActivity() {
    private var schema: String? = null
    private var isSelfProfile: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 19 results go to InAppUpdateManager before the base class sees them.
        if (requestCode == 19) {
            InAppUpdateManager.onDialogResult(resultCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun attachBaseContext(newBase: Context) {
        try {
            // If this lookup throws, the error is swallowed and the normal locale-wrapping path
            // below runs instead.
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(newBase)
                return
            }
        } catch (t: kotlin.Throwable) {
        }
        val context = LocaleManager.wrapContext(newBase)
        // With the flag on, installActivity failures are swallowed. With it off, install runs and
        // any failure propagates.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(context)
            } catch (t: kotlin.Throwable) {
            }
        } else {
            SplitCompat.install(context)
        }
        super.attachBaseContext(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this)
            } catch (t: kotlin.Throwable) {
            }
        } else {
            SplitCompat.install(this)
        }
        super.onConfigurationChanged(newConfig)
        // The locale is reapplied after super, so it sits on top of the new configuration.
        LocaleManager.updateLocale(this)
    }

    lateinit var uri: Uri
    override fun onCreate(savedInstanceState: Bundle?) {
        if (DebugModeChecker.isDebugMode()) {
            // This must run before super.onCreate, which is where saved fragments are restored
            // from the bundle.
            FragmentRiggerKt.clearSavedFragments(savedInstanceState)
        }
        super.onCreate(savedInstanceState)
        val f = FrameLayout(this)
        // This id is the container that the fragment replace below targets.
        f.id = R.id.ci4
        setContentView(f)
        schema = intent.getStringExtra("schema")
        // A missing schema closes the screen before the status bar setup or any logging.
        if (schema == null) {
            finish()
            return
        }
        val immersionBarHelper = ImmersionBarFactory.create(this)
        immersionBarHelper.immersionBar.statusBarColor(-1)
        immersionBarHelper.immersionBar.statusBarDarkFont(true)
        immersionBarHelper.immersionBar.init()
        uri = Uri.parse(schema)
        // Missing parameters are logged as empty strings, not null, because getQueryParam maps
        // them to "".
        logEvent("group_id", uri.getQueryParam("group_id"))
        logEvent("impr_id", uri.getQueryParam("impr_id"))
        logEvent("search_keyword", uri.getQueryParam("search_keyword"))
        logEvent("enter_from", uri.getQueryParam("enter_from"))
        logEvent("enter_method", uri.getQueryParam("enter_method"))
        logEvent("scene_type", uri.getQueryParam("scene_type"))
        logEvent("relation_type", uri.getQueryParam("relation_type"))
        logEvent("rec_type", uri.getQueryParam("rec_type"))
        logEvent("req_id", uri.getQueryParam("req_id"))
        logEvent("is_default_selected", uri.getQueryParam("is_default_selected"))
        logEvent("is_highlighted", uri.getQueryParam("is_highlighted"))
        logEvent("impr_order", uri.getQueryParam("impr_order"))
        val uid = uri.getQueryParam("uid")
        // An empty uid never counts as self, so a schema without uid always opens the other-user
        // profile.
        isSelfProfile = uid.isNotEmpty() && uid == AccountManager.getInstance().uid
        val fragment = if (isSelfProfile) SelfProfileFragment() else ProfileLynxFragmentFactory.newInstance(true)
        // commitAllowingStateLoss lets the replace go through even if state has already been
        // saved.
        supportFragmentManager.beginTransaction().replace(R.id.ci4, fragment, null).commitAllowingStateLoss()
        if (!isSelfProfile) {
            val model = ActivityViewModels.getViewModel(this)
            model.setUserParams(mutableMapOf<String, Any>().apply {
                put("nickname", uri.getQueryParam("nickname"))
                put("avatar_thumb", uri.getQueryParam("avatar_thumb"))
                put("unique_id", uri.getQueryParam("unique_id"))
                put("short_id", uri.getQueryParam("short_id"))
                try {
                    // Null or empty becomes 0. Any non-numeric value throws and skips the rest of
                    // this try block. For example, with follow_status=x, secret and
                    // total_favorited are kept but follow_status, follower_status and
                    // click_start_time are not.
                    put("secret", (uri.getQueryParameter("secret").let { if (it.isNullOrEmpty()) "0" else it }).toInt())
                    put("total_favorited", (uri.getQueryParameter("total_favorited") ?: "-1").toLong())
                    put("follow_status", (uri.getQueryParameter("follow_status") ?: "0").toInt())
                    put("follower_status", (uri.getQueryParameter("follower_status") ?: "0").toInt())
                    // A missing click_start_time gives "", whose toLong throws. Being last in the
                    // block, only this entry is lost.
                    put("click_start_time", uri.getQueryParam("click_start_time").toLong())
                } catch (e: Exception) {
                }
                // These string fields are added after the try, so they are present even when a
                // numeric parse failed.
                put("signature", uri.getQueryParam("signature"))
                put("uid", uri.getQueryParam("uid"))
                put("sec_uid", uri.getQueryParam("sec_uid"))
                put("suggested", uri.getQueryParam("suggested"))
            })
        }
        LocaleManager.updateLocale(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only when bitmask flag 16 is set does destroying this screen drop the shared
        // AvatarHelper callback.
        if (FeatureBitmask.hasFlags(16)) {
            AvatarHelper.pendingCallback = null
        }
    }

    override fun onStop() {
        super.onStop()
        // When EnterTransitionCrashOptimizer.sContext is set, a pre-draw pass is forced on the
        // decor view; any error it raises is ignored.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (t: kotlin.Throwable) {
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        /**
         * Missing keys return "" instead of null, which keeps the map values and the isNotEmpty
         * check non-null.
         */
        private fun Uri.getQueryParam(key: String): String = getQueryParameter(key) ?: ""
    }
}
