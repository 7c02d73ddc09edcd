/*
 * Implements ISpecActService by driving a floating pendant, a feed banner panel, touch-point
 * popups, a one-off custom dialog and zero-rating deeplinks. Most methods forward to shared
 * singletons (the pendant manager from PendantManagerHolder, SpecFeedBannerManager,
 * TouchPointsManager and PollScheduler), so state one call writes, such as the current scene or
 * aweme, is what later calls like updatePendant and refreshPendant read. Slow work goes through
 * TaskExecutor to the ThreadPools executor, and view work goes to the main executor. The companion
 * holds process-wide flags and a lazily built instance used when ServiceLocator has none
 * registered. Polling is switched by enterForegroundState, markPending, pauseTasks and
 * clearPendingState, each setting PollScheduler's flags in a different combination.
 */
package com.ss.android.ugc.aweme.specact

import androidx.fragment.app.FragmentActivity
import tasks.NoticeCallable
import Y.ACallableS4S0100000_1
import Y.ARunnableS2S0100000_1
import Y.ACallableS0S1000000_1
import Y.ACallableS0S1100000_1
import Y.ACallableS2S0200000_1

import app.feed.ActivityTracker
import app.feed.AdSpecActCallback
import app.feed.AidCallback
import app.feed.ArrayAccessor
import app.feed.AwemeHelper
import app.feed.BubbleManager
import app.feed.ConfigAccessor
import app.feed.DeviceSimHelper
import app.feed.DialogSession
import app.feed.EmptyRegistryHolder
import app.feed.EventBusHolder
import app.feed.HomeTabActivity
import app.feed.InAppPushHelper
import app.feed.KeyValuePair
import app.feed.Lego
import app.feed.MainHandlerHolder
import app.feed.OnBoardingEndEvent
import app.feed.PendantHolder
import app.feed.PendantManagerHolder
import app.feed.PendantRegistry
import app.feed.PendantViewHelper
import app.feed.PollScheduler
import app.feed.PendantManager
import app.feed.RegionHelper
import app.feed.ResumeContinuation
import app.feed.ServiceLocator
import app.feed.SpecActDialog
import app.feed.SpecActInitTask
import app.feed.SpecActLoginCallback
import app.feed.SpecActPopup
import app.feed.SpecFeedBannerManager
import app.feed.StringFilterHolder
import app.feed.CharSequenceSearchUtils
import app.feed.TaskExecutor
import app.feed.ThreadPools
import app.feed.TopActivityHelper
import app.feed.TouchPointBannerReport
import app.feed.TouchPointLimits
import app.feed.TouchPointSettingSyncEvent
import app.feed.TouchPointSettings

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.local.test.LocalTestApi
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import com.ss.android.ugc.aweme.specact.pendant.views.X2CSpecActStaticView
import com.ss.android.ugc.aweme.specact.pendant.views.X2CSpecBannerPictureView
import com.ss.android.ugc.aweme.specact.pendant.views.X2CSpecBannerVideoView
import com.ss.android.ugc.aweme.specact.settings.TouchPointSettingParam

import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.CountDownLatch

/**
 * Holds no pendant or banner state of its own apart from the latch and the zero-rating URI;
 * everything else lives in the shared managers.
 */
class SpecActServiceImpl : ISpecActService {

    companion object {
        @JvmStatic
        fun getInstance(): ISpecActService {
            // A registered implementation takes priority, so a different ISpecActService can
            // replace this class without any change here.
            val service = ServiceLocator.getService(ISpecActService::class.java, false)
            if (service != null) {
                return service as ISpecActService
            }
            // Double-checked creation: the outer test skips the lock once the instance exists, and
            // the inner test stops two threads that both passed the outer test from creating two
            // instances.
            if (ServiceLocator.specActService == null) {
                synchronized(ISpecActService::class.java) {
                    if (ServiceLocator.specActService == null) {
                        ServiceLocator.specActService = SpecActServiceImpl()
                    }
                }
            }
            // The cast expects the lazily stored instance to be this class; it is only reached
            // when the locator returned nothing.
            return ServiceLocator.specActService as SpecActServiceImpl
        }

        // The custom dialog is shown at most once per process.
        @JvmField
        var enabled = true
        /**
         * Generated once when the companion is initialised, so getSessionId returns the same value
         * for the life of the process.
         */
        @JvmField
        val sessionId = UUID.randomUUID().toString()
        /**
         * Set by recordColdBoot so that its settings and logout listeners are registered once even
         * though cold-boot counting runs on every call.
         */
        @JvmField
        var initialized = false

        @JvmStatic
        fun sendDialogEvent(type: Int) {
            // Type 0 maps to the show event and every other value maps to the close event, so for
            // example a type of 2 still sends the close event; the type itself travels with the
            // event.
            val eventName = if (type == 0) {
                "dialog_spec_act_show"
            } else {
                "dialog_spec_act_close"
            }
            EventBusHolder.holder.get()
                .dispatchEvent(KeyValuePair(eventName, type))
        }

        @JvmStatic
        fun dispatchTouchPointEvent(src: String) {
            val touchPointSetting = TouchPointSettings.get()
            val enable = touchPointSetting.enable

            // The notice is submitted on every call, carrying the raw setting flag, before the
            // check below and whatever its result.
            TaskExecutor.submit(NoticeCallable(enable, 4), ThreadPools.getExecutor(), null)
            // The main-thread task runs if any one of three sources allows it: the touch-point
            // setting, a visible home page, or the region-gated parameter from
            // isTouchPointEnabled.
            if (enable || TouchPointsManager.isHomePageVisible() || isTouchPointEnabled()) {
                TaskExecutor.submit(ACallableS0S1000000_1(src, 24), TaskExecutor.MAIN_EXECUTOR, null)
            }
        }

        fun isTouchPointEnabled(): Boolean {
            // A null result falls back to TouchPointSettings.DEFAULT, so the enable flag below is
            // always read from a non-null parameter.
            val param = SettingsManager.L().L(
                "ut_touch_point_setting", TouchPointSettingParam::class.java, TouchPointSettings.DEFAULT
            ) as TouchPointSettingParam? ?: TouchPointSettings.DEFAULT
            val enable = param.enable
            // Both conditions must hold, so outside the NG region this is false even when the
            // parameter is enabled.
            return isNgRegion() && enable
        }

        fun isNgRegion(): Boolean {
            return RegionHelper.getRegion() == "NG"
        }

        @JvmStatic
        fun shouldEnterFromSetting(): Boolean {
            // The local-test mock short-circuits to true before any region or page checks, letting
            // tests force this path.
            if (EmptyRegistryHolder.registry.getService(LocalTestApi::class.java, false).isMockParseDeeplinkTimeout()) {
                return true
            }
            val region = RegionHelper.getRegion()
            SettingsManager.L()
            // Besides the settings lookup, which receives whether the region is NG, entry also
            // requires that the home page is not visible and that ActivityTracker has never
            // recorded a started activity.
            return SettingsManager.L("ut_touch_point_enter_from_setting", region == "NG") &&
                !TouchPointsManager.isHomePageVisible() &&
                !ActivityTracker.everStarted
        }
    }

    /**
     * Starts at a count of one, so a single countDown releases every thread waiting on it.
     */
    @JvmField
    val initLatch = CountDownLatch(1)

    override fun createDialog(context: Context, session: DialogSession): SpecActPopup {
        return SpecActDialog(context, session)
    }

    override fun prepareData() {
        TaskExecutor.submit(TouchPointSettingSyncEvent.INSTANCE, ThreadPools.getExecutor(), null)
        TaskExecutor.submit(ACallableS4S0100000_1(this, 180), ThreadPools.getExecutor(), null)
    }

    override fun clearByOwner(owner: FragmentActivity) {
        val pendantManager = PendantManagerHolder.getPendantManager()
        // The pendant is released only when it has no owner or belongs to the given activity, so
        // one activity being destroyed cannot tear down a pendant owned by another.
        if (pendantManager.owner == null || pendantManager.owner == owner) {
            pendantManager.owner = null
            pendantManager.release()
            pendantManager.pageRef = null
        }
        val touchPointsManager = TouchPointsManager.instance
        // Same ownership rule for the touch-point page callback: it is cleared only when it is
        // unset or matches the owner.
        if (touchPointsManager.pageCallback == null || touchPointsManager.pageCallback == owner) {
            touchPointsManager.pageCallback = null
        }
        // The pendant layout is cleared unconditionally, unlike the two owner-checked fields
        // above.
        PendantViewHelper.instance.layout = null
    }

    override fun setCallback(callback: AidCallback?) {
        // Wrapping the callback in a WeakReference stops the banner manager from keeping it alive;
        // passing null stores a reference that yields null.
        SpecFeedBannerManager.instance.listener = WeakReference(callback)
    }

    override fun showAwemeDialog(activity: Activity, aweme: Aweme) {
        // The dialog continuation runs on the main executor after a 200 ms delay instead of
        // immediately on the caller's thread.
        TaskExecutor.delay(200L).continueWith(
            ResumeContinuation(aweme, activity, 0),
            TaskExecutor.MAIN_EXECUTOR,
            null
        )
    }

    /**
     * Volatile so that a URI written by handleZeroRating on one thread is seen by getZeroRatingUri
     * on another.
     */
    @Volatile
    @JvmField
    var zeroRatingUri: Uri? = null

    override fun setZeroRatingUri(uri: Uri?) {
        this.zeroRatingUri = uri
    }

    override fun showCustomDialog(content: String) {
        // The flag is cleared before the activity lookup, so even a call that finds no activity
        // uses up the single allowed attempt.
        if (!enabled) return
        enabled = false
        val session = DialogSession(content)
        session.config.uuid = "custom_dialog"
        session.config.text = "close_custom_dialog"
        val arr = ArrayAccessor.getArray(79)
        @Suppress("UNCHECKED_CAST")
        session.config.dismissCallback = arr as () -> Boolean
        val x = AdSpecActCallback()
        session.config.dialog = x

        // The tracker's current activity is preferred, with the top of ActivityStack as fallback;
        // if both are null the method returns without creating the dialog.
        val trackedActivity = ActivityTracker.instance.getCurrentActivity()
        val currentActivity = trackedActivity
            ?: ActivityStack.getTopActivity()
            ?: return
        createDialog(currentActivity, session)
    }

    override fun registerViews(type: Class<out Activity>) {
        // Queues the static pendant view and the banner video and picture views for the given
        // activity class.
        Lego.INSTANCE.addTask(X2CSpecActStaticView(type))
        Lego.INSTANCE.addTask(X2CSpecBannerVideoView(type))
        Lego.INSTANCE.addTask(X2CSpecBannerPictureView(type))
    }

    override fun refreshByScene(targetScene: String) {
        // Scene refresh work runs on the background pool, so callers return before it completes.
        TaskExecutor.submit(ACallableS0S1100000_1(this, targetScene, 47), ThreadPools.getExecutor(), null)
    }

    override fun attachView(owner: FragmentActivity, container: ViewGroup) {
        TaskExecutor.submit(ACallableS2S0200000_1(owner, container, 78), ThreadPools.getExecutor(), null)
    }

    override fun getSessionId(): String {
        return sessionId
    }

    /**
     * The switch state is reported first, then showDialog gets the referral banner config tagged
     * "1" when enabled and "2" when disabled.
     */
    override fun recordPendantSwitch(enabled: Boolean) {
        TaskExecutor.submit(NoticeCallable(enabled, 2), ThreadPools.getExecutor(), null)
        if (enabled) {
            PendantHolder.getManager()
            PendantManager.showDialog(ConfigAccessor.getConfig().referralBanner, "1")
        } else {
            PendantHolder.getManager()
            PendantManager.showDialog(ConfigAccessor.getConfig().referralBanner, "2")
        }
    }

    override fun setPendantLayout(layout: FrameLayout) {
        PendantViewHelper.instance.layout = layout
        PendantViewHelper.attachToLayout(layout)
    }

    override fun updatePendant(aweme: Aweme) {
        SystemClock.elapsedRealtime()
        val manager = PendantManagerHolder.getPendantManager()
        // Nothing happens without a pendant or while the view callback is inactive.
        if (manager.pendant == null || !manager.viewCallback.isActive()) {
            return
        }
        // All updates below apply only when the top page is HomeTabActivity and the home page
        // service reports the home tab; otherwise the call does nothing, not even a reset.
        val isHomeActivity = TopActivityHelper.getTopPage() is HomeTabActivity
        if (isHomeActivity && HomePageServiceImpl.getHomePageService(false).isOnHomeTab()) {
            manager.currentAweme = aweme
            // When the pendant's type is enabled on the callback, the view is reset before the
            // visibility steps below run.
            if (manager.viewCallback.isTypeEnabled(TouchPointLimits.getPendantType(manager.pendant))) {
                System.currentTimeMillis()
                manager.viewCallback.onReset()
            }
            // The text match result is computed once and reused both to gate the background task
            // and as the second argument to onVisibilityChanged.
            val matchesText = manager.matchesTextExtra(aweme)
            if (matchesText && manager.isTabEligible(manager.currentScene)) {
                val currentAweme = manager.currentAweme
                TaskExecutor.submit(ACallableS4S0100000_1(currentAweme, 194), ThreadPools.getExecutor(), null)
            }
            // For an eligible scene the method reports visibility and may push a new state, then
            // returns; an ineligible scene falls through to the reset at the end.
            if (manager.isTabEligible(manager.currentScene)) {
                System.currentTimeMillis()
                manager.viewCallback.onVisibilityChanged(manager.isPendantVisible(aweme), matchesText)
                System.currentTimeMillis()
                if (manager.viewCallback.isActive() && manager.viewCallback.canShow()) {
                    val viewCallback = manager.viewCallback
                    val stateKey = TouchPointLimits.getStateKey(manager.pendant)
                    // Missing normal-pendant settings default to a shrink delay of 0 and a mini
                    // pendant that cannot be closed.
                    val shrinkAfter = manager.pendant?.normalPendant?.shrinkAfter ?: 0
                    val miniPendantClosable = manager.pendant?.normalPendant?.miniPendantClosable ?: false
                    viewCallback.onStateChanged(stateKey, shrinkAfter, miniPendantClosable)
                }
                return
            }
            // Reached only when the current scene is not tab-eligible.
            System.currentTimeMillis()
            manager.viewCallback.onReset()
        }
    }

    override fun updatePendantScene(targetScene: String, aweme: Aweme?) {
        val manager = PendantManagerHolder.getPendantManager()
        System.currentTimeMillis()
        if (manager.pendant != null) {
            // Scene and aweme are stored even when the view callback is inactive, so later
            // updatePendant and refreshPendant calls read them.
            manager.currentScene = targetScene
            manager.currentAweme = aweme
            if (manager.viewCallback.isActive()) {
                if (manager.isTabEligible(targetScene)) {
                    if (manager.isPendantVisible(manager.currentAweme)) {
                        manager.viewCallback.onShow()
                        return
                    }
                    // An eligible scene whose pendant is hidden keeps its current view, with no
                    // reset, only for a non-ad aweme while the home sheet is closed; an ad aweme
                    // or an open sheet falls through to the reset.
                    if (!AwemeHelper.isAdAweme(aweme) && HomePageServiceImpl.getHomePageService(false).isSheetClosed()) {
                        return
                    }
                }
                // Reached for an ineligible scene, or for an eligible scene whose hidden pendant
                // did not return early above.
                manager.viewCallback.onReset()
            }
        }
    }

    override fun refreshPendant(show: Boolean) {
        val manager = PendantManagerHolder.getPendantManager()
        if (show) {
            // Opposite to updatePendant, an enabled pendant type makes a show request do nothing
            // at all.
            if (manager.viewCallback.isTypeEnabled(TouchPointLimits.getPendantType(manager.pendant))) {
                return
            }
            // A missing aweme is filled from AwemeHelper so the visibility check has something to
            // test; the filled value stays stored on the manager.
            if (manager.currentAweme == null) {
                manager.currentAweme = AwemeHelper.getCurrentAweme()
            }
            val isVisible = manager.isPendantVisible(manager.currentAweme)
            // A hidden pendant is left as it is; only a hide request, show being false, resets the
            // view.
            if (isVisible) {
                manager.viewCallback.onShow()
            }
        } else {
            manager.viewCallback.onReset()
        }
    }

    override fun handleLanguageChange() {
        // Touch-point state is reset before the event is dispatched, so the event works from fresh
        // state with "onLanguageChange" as its source.
        TouchPointsManager.instance.reset()
        dispatchTouchPointEvent("onLanguageChange")
    }

    override fun handleZeroRating(deeplinkUrl: String) {
        if (CharSequenceSearchUtils.containsText(deeplinkUrl, "af_zerorating", false)) {
            // The URI is stored before the runnable is posted, so it stays set even if posting
            // throws.
            zeroRatingUri = Uri.parse(deeplinkUrl)
            try {
                // Failures to post are printed and swallowed, so the caller never sees them.
                MainHandlerHolder.post(ARunnableS2S0100000_1(this, 339))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun setPanelMode(count: Int) {
        val manager = SpecFeedBannerManager.instance
        // The count is stored even without a banner view; the bottom margin is reapplied only when
        // a view exists.
        manager.count = count
        val view = manager.bannerView
        if (view != null) {
            view.applyBottomMargin()
        }
    }

    override fun markAwemeShown(aweme: Aweme?) {
        if (aweme == null) return
        val aid = aweme.aid
        val shownAids = PollScheduler.shownAids
        // A null aweme is ignored above, and an aid already present keeps its existing value.
        if (!shownAids.containsKey(aid)) {
            shownAids.put(aid, true)
        }
    }

    override fun canShowPanel(): Boolean {
        val manager = SpecFeedBannerManager.instance
        // The panel is refused once shown, or while the banner has no aweme or no view.
        if (manager.shown || manager.aweme == null || manager.bannerView == null) {
            return false
        }
        val rb = ConfigAccessor.getConfig().referralBanner ?: return false
        val type = rb.bannerType
        val videos = rb.videos
        val pictures = rb.pictures

        // Banner type 1 needs at least one picture and type 2 at least one video; any other type
        // passes this check.
        val meetsMinimumCount = when (type) {
            1 -> !pictures.isNullOrEmpty()
            2 -> !videos.isNullOrEmpty()
            else -> true
        }
        if (!meetsMinimumCount) return false

        // The counter rises on every call that gets past the checks above, whether or not the
        // panel is shown this time.
        manager.state++

        val setting = ConfigAccessor.getConfig().referralBanner
        val rb2 = setting ?: return false

        val bannerType = rb2.bannerType
        val videoList = rb2.videos
        val pictureList = rb2.pictures
        // Only the first entry's multiShowCount is used; an empty list or a null entry or count
        // gives -1, which turns off the matching branch below.
        val imageCount = if (!pictureList.isNullOrEmpty()) {
            pictureList[0]?.multiShowCount ?: -1
        } else {
            -1
        }
        val videoCount = if (!videoList.isNullOrEmpty()) {
            videoList[0]?.multiShowCount ?: -1
        } else {
            -1
        }
        // With banner type 1 and a multiShowCount of 3, a state of 1 before the call becomes 2
        // after the increment, and 2 >= 3 - 1, so the panel is marked shown, the report is
        // submitted and true is returned.
        if (imageCount != -1 && bannerType == 1 && manager.state >= imageCount - 1
            || videoCount != -1 && bannerType == 2 && manager.state >= videoCount - 1
        ) {
            manager.shown = true
            TaskExecutor.submit(TouchPointBannerReport.instance, ThreadPools.getExecutor(), null)
            return true
        }
        return false
    }

    override fun getBannerContainer(): FrameLayout? {
        val view = SpecFeedBannerManager.instance.bannerView
        if (view != null) {
            return view
        }
        return null
    }

    override fun refreshPanel() {
        val view = SpecFeedBannerManager.instance.bannerView
        if (view != null) {
            view.bindData(true)
        }
    }

    override fun setPanelVisible(visible: Boolean) {
        val manager = SpecFeedBannerManager.instance
        // The string filter only blocks showing; a hide request always goes through.
        if (visible && StringFilterHolder.matches("spec_act_panel")) {
            return
        }
        val view = manager.bannerView ?: return
        val topImage = view.topImage
        if (visible) {
            // Android's View.VISIBLE and View.GONE values, applied to the top image only when it
            // is non-null.
            topImage?.visibility = 0
        } else {
            topImage?.visibility = 8
        }
    }

    override fun getPanelView(): View? {
        return SpecFeedBannerManager.instance.bannerView
    }

    override fun recordColdBoot() {
        // A stored time of 0, meaning never recorded, is not today, so the first cold boot takes
        // the reset branch.
        val isToday = DateUtils.isToday(DeviceSimHelper.getKeva().getLong("cold_boot_time_millis", 0L))
        if (!isToday) {
            DeviceSimHelper.simCacheVersion = 1
            DeviceSimHelper.getKeva().storeInt("cold_boot_times", 1)
            DeviceSimHelper.getKeva().storeLong("cold_boot_time_millis", System.currentTimeMillis())
        } else {
            // On a later boot the same day the count goes up by one, so a stored 2 becomes 3 in
            // both simCacheVersion and storage; a boot on a new day resets it to 1 and stamps the
            // current time.
            val coldBootTimes = DeviceSimHelper.getKeva().getInt("cold_boot_times", 0)
            DeviceSimHelper.simCacheVersion = coldBootTimes + 1
            DeviceSimHelper.getKeva().storeInt("cold_boot_times", DeviceSimHelper.simCacheVersion)
        }
        // Counting above runs every call, but the listeners below are added only on the first
        // call.
        if (initialized) return
        SettingsManager.L().addListener(SpecActInitTask.INSTANCE)
        AccountManager.getInstance().addLogoutListener(SpecActLoginCallback())
        initialized = true
    }

    fun scheduleDeeplinkCheck() {
        // Skipped while the local-test mock is active, which is also when shouldEnterFromSetting
        // returns true.
        if (EmptyRegistryHolder.registry.getService(LocalTestApi::class.java, false).isMockParseDeeplinkTimeout()) return
        TaskExecutor.submit(ACallableS4S0100000_1(this, 181), TaskExecutor.MAIN_EXECUTOR, null)
    }

    override fun clearPanelListener() {
        SpecFeedBannerManager.instance.listener = null
    }

    override fun prepareTouchPoints() {
        val manager = TouchPointsManager.instance
        // Runs at most once, because popupReady is set before checkPopup, and only while the home
        // page is visible.
        if (manager.popupReady || !TouchPointsManager.isHomePageVisible()) return
        manager.popupReady = true
        TaskExecutor.submit(OnBoardingEndEvent.INSTANCE, ThreadPools.getExecutor(), null)
        manager.checkPopup()
    }

    override fun setAfUrl(url: String) {
        val manager = TouchPointsManager.instance
        // The popup is marked visible and the URL is persisted under "spec_af_url" even when it is
        // empty; only the notice records whether a URL was given.
        manager.popupVisible = true
        manager.afUrl = url
        manager.kevaRepo.storeString("spec_af_url", manager.afUrl)
        val hasUrl = !TextUtils.isEmpty(url)
        TaskExecutor.submit(NoticeCallable(hasUrl, 3), ThreadPools.getExecutor(), null)
        manager.checkPopup()
    }

    override fun getCurrentAweme(): Aweme? {
        return SpecFeedBannerManager.instance.aweme
    }

    override fun getZeroRatingUri(): Uri? {
        return zeroRatingUri
    }

    override fun pauseTasks() {
        // Pausing marks the feed invisible and stops polling, then tells each registered listener
        // to cancel; isEnabled is left as it was.
        PollScheduler.isFeedVisible = false
        PollScheduler.stopPolling()

        val listeners = PollScheduler.listeners.iterator()
        while (listeners.hasNext()) {
            listeners.next().onCancel()
        }
    }

    override fun clearPendingState() {
        // Clears both flags but does not stop polling, unlike pauseTasks.
        PollScheduler.isEnabled = false
        PollScheduler.isFeedVisible = false
    }

    override fun flushPendingDialogs() {
        val bubbleManager = BubbleManager.defaultInstance
        try {
            // Only the first queued bubble is tried per call, and only when a current activity
            // exists; if show throws, the remove is not reached and the bubble stays at the head
            // of the queue.
            if (!bubbleManager.queuedBubbles.isEmpty() && BubbleManager.canShowBubble()) {
                val bubble = bubbleManager.queuedBubbles.get(0)
                val currentActivity = ActivityTracker.instance.getCurrentActivity()
                if (currentActivity != null) {
                    InAppPushHelper.show(currentActivity, bubble)
                    bubbleManager.queuedBubbles.remove(bubble)
                }
            }
        } catch (e: Exception) {
            // A queued bubble that fails to show is skipped.
        }
        // The pendant task runs after the bubble step whatever its outcome, because the exception
        // is caught above.
        val manager = PendantManagerHolder.getPendantManager()
        if (manager.pendant != null) {
            TaskExecutor.submit(
                ACallableS4S0100000_1(manager.viewCallback, 201),
                ThreadPools.getExecutor(),
                null
            )
        }
    }

    override fun enterForegroundState() {
        val manager = PendantManagerHolder.getPendantManager()
        if (manager.pendant != null) {
            val viewCallback = manager.viewCallback
            // lastShownType goes up only while a pendant exists and its callback is both active
            // and able to show, whereas simCacheCount below goes up on every call.
            if (viewCallback != null && viewCallback.isActive() && viewCallback.canShow()) {
                PendantRegistry.lastShownType++
            }
        }
        DeviceSimHelper.simCacheCount++
        PollScheduler.isEnabled = true
        PollScheduler.isFeedVisible = true
        PollScheduler.startPolling()

        for (listener in PollScheduler.listeners) {
        }
    }

    override fun markPending() {
        // Unlike enterForegroundState, this sets only the feed flag before starting polling and
        // leaves isEnabled untouched.
        PollScheduler.isFeedVisible = true
        PollScheduler.startPolling()
    }
}
