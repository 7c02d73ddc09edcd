/*
 * Keeps process-wide login-guide state plus two counters stored in the "account_repo_name" Keva
 * repo: cold starts for the new-user window and login panel shows. showLoginGuide decides whether
 * the guide is offered. If so, it hands loginCallback to the caller and writes the entry phase and
 * timing into EnterFromConstants. reportLoadDuration later reports the time since loadStartTime,
 * but only while guideState is 1, which showLoginGuide sets.
 */
package app.feed

import com.bytedance.keva.KevaImpl
import com.ss.android.ugc.aweme.local.test.LocalTestApi
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import org.json.JSONObject

object LoginGuideState {

    @JvmField
    var loginPanelShown = false
    var panelDismissed = false
    var guideState = 0
    @JvmField
    var controller: PanelStateListener? = null
    var firstLaunchHandled = false
    val loginCallback = ComplianceCallback()
    var loadStartTime = -1L
    @JvmField
    var pendingGuide = false
    var coldStartCounted = false
    var secondVideoChecked = false
    @JvmField
    var launchPhase: String = "first_launch"
    @JvmField
    var guideShown: Boolean = false
    @JvmField
    var coldStart: Boolean = false

    /**
     * Runs at most once per process. An absent count reads as -1. A first run stores 1 for a new
     * user, or 3 for anyone else, which is outside the window. A stored 1 or 2 is then raised by
     * one per cold start, and 3 stays as it is.
     */
    fun recordColdStart() {
        if (coldStartCounted) {
            return
        }
        coldStartCounted = true
        val times = getColdStartTimes()
        if (times <= 0) {
            val initTimes = if (!NewUserDetector.isNewUser()) 2 + 1 else 1
            KevaImpl.getRepo("account_repo_name", 0).storeInt("new_user_cold_start_times", initTimes)
        } else if (2 >= times) {
            KevaImpl.getRepo("account_repo_name", 0).storeInt("new_user_cold_start_times", times + 1)
        }
    }

    fun getColdStartTimes(): Int {
        return KevaImpl.getRepo("account_repo_name", 0)
            .getInt("new_user_cold_start_times", -1)
    }

    /**
     * A new user is always in the window. Anyone else is in it only while the stored count is 1 or
     * 2. For example, a user who is not new gets 3 on first use and so gets false.
     */
    fun isNewUserWindow(): Boolean {
        if (NewUserDetector.isNewUser()) {
            return true
        }
        recordColdStart()
        val times = getColdStartTimes()
        return 1 <= times && 2 >= times
    }

    /**
     * Returns false on every path. Until secondVideoChecked is set, each call sets launchPhase to
     * "second_video", and the flag is set only once the new-user window holds.
     */
    fun checkSecondVideoGuide(): Boolean {
        if (!secondVideoChecked) {
            launchPhase = "second_video"
            if (isNewUserWindow()) {
                secondVideoChecked = true
                return false
            }
        }
        return false
    }

    fun getPanelShowTimes(): Int {
        return KevaImpl.getRepo("account_repo_name", 0)
            .getInt("login_panel_show_times", 0)
    }

    /**
     * The persisted "has been shown" flag is written at most once per process. The count rises by
     * one per call up to 3, so 2 becomes 3 and 3 stays 3.
     */
    fun incrementPanelShowTimes() {
        if (!loginPanelShown) {
            loginPanelShown = true
            if (!KevaImpl.getRepo("account_repo_name", 0)
                    .getBoolean("login_panel_has_been_shown", false)) {
                KevaImpl.getRepo("account_repo_name", 0)
                    .storeBoolean("login_panel_has_been_shown", true)
            }
        }
        val times = KevaImpl.getRepo("account_repo_name", 0)
            .getInt("login_panel_show_times", 0)
        if (times < 3) {
            KevaImpl.getRepo("account_repo_name", 0)
                .storeInt("login_panel_show_times", times + 1)
        }
    }

    fun reportLoadDuration(label: String) {
        // Reports nothing unless showLoginGuide has set guideState to 1, so loadStartTime is never
        // its initial -1 here.
        if (guideState != 1) return
        val obj = JSONObject()
        obj.put("load_phrase", label)
        obj.put("load_duration", System.currentTimeMillis() - loadStartTime)
        AsyncMonitor.reportEvent("ultra_login_guide_load_duration", obj, null)
    }

    /** Offers the login guide now if its conditions hold; see showLoginGuide. */
    fun runWhenReady(callback: (ActionListener) -> Unit) = showLoginGuide(callback)

    fun showLoginGuide(callback: (ActionListener) -> Unit) {
        val phase = launchPhase
        // On first launch, marks one step for the first reason that blocks the guide: the panel
        // was already shown, a user is logged in, or the panel has been shown twice.
        if (phase == "first_launch") {
            if (loginPanelShown) {
                ConfigCenter.instance.markStep(18)
            } else if (AccountManager.getInstance().hasUser()) {
                ConfigCenter.instance.markStep(19)
            } else if (getPanelShowTimes() >= 2) {
                ConfigCenter.instance.markStep(20)
            }
        }
        // The guide is offered only when all three hold: the panel has not been shown this
        // process, no user is logged in, and it was shown fewer than two times.
        if (!loginPanelShown && !AccountManager.getInstance().hasUser() && getPanelShowTimes() < 2) {
            AccountServiceDelegate.prepare()
            val localTest = EmptyRegistryHolder.registry.getService(LocalTestApi::class.java, false)
            // Returns before any state changes, so guideState stays unset and no load duration is
            // reported.
            if (localTest.isMockPopup()) {
                return
            }
            loadStartTime = System.currentTimeMillis()
            guideState = 1
            pendingGuide = true
            val enterFrom = "homepage_hot"
            EnterFromConstants.enterFrom = enterFrom
            val mappedEnterFrom = phase
            EnterFromConstants.enterFromPhase = mappedEnterFrom
            // Measured right after loadStartTime is set, so the stored duration is about zero.
            val elapsed = System.currentTimeMillis() - loadStartTime
            EnterFromConstants.loadDuration = elapsed.toString()
            callback.invoke(loginCallback)
            return
        }
        // Reached only when the guide was not offered.
        if (EnterFromConstants.enterFromPhase == "first_launch") {
            ConfigCenter.instance.markStep(15)
        }
    }

}
