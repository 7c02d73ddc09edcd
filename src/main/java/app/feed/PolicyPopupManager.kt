/*
 * Decides which compliance and policy popups to show and connects the universal popup service to
 * the network. showUniversalPopup gives the service its two APIs, then asks for the cold-launch
 * popup with PolicyEventListener and a PolicyNoticeHandler as callbacks. checkPopups runs both the
 * ad and the policy popup checks against the current activity and hands that activity to the
 * compliance popup manager. It also does the one-time network and logout setup. Popup work is
 * submitted to TaskExecutor, while foreground events post to the UI thread.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import Y.ACallableS4S0100000_1
import Y.PopupRunnable
import android.app.Activity
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.bytedance.ttnet.utils.RetrofitUtils
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.compliance.api.ComplianceApiHolder
import com.ss.android.ugc.aweme.compliance.common.GeoBlockManager
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.pns.universalpopup.api.UniversalPopupService2
import com.ss.android.ugc.aweme.pns.universalpopup.api.network.UniversalPopupApi
import com.ss.android.ugc.aweme.pns.universalpopup.api.network.UniversalPopupApi2
import com.ss.android.ugc.aweme.pns.universalpopup.core.UniversalPopupManager2
import java.lang.ref.WeakReference

object PolicyPopupManager : ForegroundListener {

    /**
     * The service instance is created on the first access of value, not when the object loads.
     */
    @JvmField
    val universalPopupService = LazyFactory.create { UniversalPopupManager2.getInstance() }

    // Set once the network hook and account listener have been registered
    @JvmField
    var isLogout = false

    @JvmStatic
    fun getUniversalPopupService(): UniversalPopupService2 {
        // The cast throws if the lazy value is not a UniversalPopupService2.
        return universalPopupService.value as UniversalPopupService2
    }

    @JvmStatic
    fun showUniversalPopup(activity: Activity) {
        // The popup is first asked for here, so the service gets its two APIs here.
        getUniversalPopupService().setApi(RetrofitFactory.getInstance().createBuilder(ApiConfig.baseUrl).create(UniversalPopupApi::class.java))
        getUniversalPopupService().setApi(RetrofitFactory.getInstance().createBuilder(ApiConfig.baseUrl).create(UniversalPopupApi2::class.java))
        // The handler holds the activity only through a WeakReference, so this request does not
        // keep the activity reachable.
        getUniversalPopupService().showPopup(
            LaunchScene.SCENE_COLD_LAUNCH.code,
            PlayerKitAppContext.application,
            PolicyEventListener,
            PolicyNoticeHandler(WeakReference(activity)),
            null
        )
    }

    @JvmStatic
    fun showPopups(host: FragmentActivity) {
        // Both conditions must hold: at least one configured popup and a popup type other than 3.
        // checkPopups repeats the same check.
        if (ComplianceApiHolder.getPopupConfig().getPopupCount() > 0 &&
            ComplianceApiHolder.getPopupConfig().getPopupType() != 3
        ) {
            TaskExecutor.submit(ACallableS4S0100000_1(host, 33), TaskExecutor.executor, null)
        }
    }

    @JvmStatic
    fun showAdPopup(host: FragmentActivity) {
        val adSettings = CompliancePersonalization.getAdPersonalitySettings()
        // Null settings count as no popup needed.
        if (adSettings?.needPopUp == true) {
            TaskExecutor.submit(ACallableS4S0100000_1(host, 32), TaskExecutor.executor, null)
        }
    }

    fun checkPopups() {
        // A null or non-FragmentActivity current activity skips every popup, but the feedback check
        // and one-time setup still run.
        val currentActivity = ActivityTracker.instance.getCurrentActivity() as? FragmentActivity
        if (currentActivity != null) {
            val adSettings = CompliancePersonalization.getAdPersonalitySettings()

            if (adSettings?.needPopUp == true) {
                TaskExecutor.submit(ACallableS4S0100000_1(currentActivity, 32), TaskExecutor.executor, null)
            }
            if (ComplianceApiHolder.getPopupConfig().getPopupCount() > 0 &&
                ComplianceApiHolder.getPopupConfig().getPopupType() != 3
            ) {
                TaskExecutor.submit(ACallableS4S0100000_1(currentActivity, 33), TaskExecutor.executor, null)
            }

            // This runs whenever a FragmentActivity is current, whatever the result of the two
            // checks above.
            ComplianceApiHolder.getPopupManager().showPopups(currentActivity)
        }
        HomePageServiceImpl.getHomePageService(false).checkNewestFeedback()

        if (!isLogout) {
            // The flag is set before the setup calls, so later calls skip the setup even if it
            // throws.
            isLogout = true
            val geoBlockConfig = GeoBlockManager.geoBlockConfig
            RetrofitUtils.init(geoBlockConfig)
            AccountManager.getInstance().addLogoutListener(PolicyPopupManager)
        }
    }

    override fun onForeground() {
        val host = ActivityTracker.instance.getCurrentActivity() as? FragmentActivity
        // With no FragmentActivity in front, nothing runs. Otherwise the runnable is posted to that
        // activity's UI thread.
        host?.runOnUiThread(PopupRunnable(host, 67))
    }

    /**
     * Going to the background submits DeferredRefreshTask to the executor instead of running it on
     * this thread.
     */
    override fun onBackground() {
        TaskExecutor.submit(DeferredRefreshTask.INSTANCE, TaskExecutor.executor, null)
    }
}
