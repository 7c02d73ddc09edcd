/*
 * Decides whether the special-activity pendant may appear on the current feed item, and handles
 * taps on it. onClick reads currentAweme and currentScene, so both must be set before a tap
 * arrives. isPendantVisible and isTabEligible gate the pendant using limit checks from
 * TouchPointLimits and flags on the pendant itself. Drawing is left to the PushCardController that
 * createCallback builds, with this manager as its click listener. Background work such as status
 * refresh, click tasks and opening links goes through TaskExecutor, and results that touch the UI
 * are handed back on the main executor.
 */
package com.ss.android.ugc.aweme.specact.pendant

import app.feed.AwemeHelper
import app.feed.ExecutorProvider
import app.feed.LazyFactory
import app.feed.LazyMode
import app.feed.LazyFactoryValue
import app.feed.ObjectRef4
import app.feed.OpenModes
import app.feed.Pendant
import app.feed.PendantEventReporter
import app.feed.PendantHolder
import app.feed.PendantManager
import app.feed.PendantManagerHolder
import app.feed.PendantRegistry
import app.feed.PendantViewCallback
import app.feed.PushCardController
import app.feed.SchemeRouter
import app.feed.SparkHalfPanelMessageContinuation
import app.feed.SpecActTaskContinuation
import app.feed.StaticPendantClickTask
import app.feed.IndexedLazyValueTable
import app.feed.TaskExecutor
import app.feed.TouchPointLimits

import Y.ACallableS0S1000000_1
import Y.ACallableS0S2000000_1
import Y.ACallableS0S2100000_1
import Y.ACallableS4S0100000_1

import android.view.View

import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.hybridkit.SparkServiceImpl
import com.ss.android.ugc.aweme.spark.util.ISparkService
import com.ss.android.ugc.aweme.specact.TouchPointsManager
import com.zhiliaoapp.musically.tg.R

/**
 * Acts as its own click listener: createCallback hands this instance to the pendant view, so every
 * tap on that view arrives in onClick.
 */
class SpecActPendantManager(b: Byte) : BasePendantManager(), android.view.View.OnClickListener {
    /** The aweme the feed shows now, recorded by the service before each pendant check. */
    @JvmField
    var currentAweme: Aweme? = null

    /** The feed tab the pendant is shown on ("ForYou", "Follow", "Friends"). */
    @JvmField
    var currentScene: String = ""

    /** The activity whose container holds the pendant; only that host may clear it. */
    @JvmField
    var owner: androidx.fragment.app.FragmentActivity? = null

    /** The container the pendant view was attached to. */
    @JvmField
    var pageRef: java.lang.ref.WeakReference<android.view.ViewGroup>? = null

    /** Takes the pendant off screen and forgets the aweme it was checked against. */
    fun release() {
        viewCallback.onReset()
        currentAweme = null
    }

    /**
     * Returns true only when the aweme has at least one text extra whose cid is among the
     * pendant's promotion hashtag ids. A null aweme, no text extras, no pendant or an empty id
     * list all give false. For example, ids [A, B] and extras with cids [C, B] match on B.
     */
    fun matchesTextExtra(aweme: Aweme?): Boolean {
        if (aweme == null) return false

        val textExtra = aweme.textExtra
        if (textExtra == null || textExtra.isEmpty()) return false

        val normalPendant = pendant?.normalPendant
        val hashtagIds = normalPendant?.promotionHashtagIds ?: emptyList()
        if (hashtagIds.isEmpty()) return false

        return textExtra.any { extra ->
            val cid = extra.cid
            hashtagIds.contains(cid)
        }
    }

    /**
     * Checks gates in order and stops at the first failure: ads, an open home-page sheet,
     * awemeType 101, then the frequency and daily limits from TouchPointLimits. Only an aweme that
     * passes all of them reaches the view-callback checks and, last, the hashtag match in
     * matchesTextExtra.
     */
    fun isPendantVisible(aweme: Aweme?): Boolean {
        if (AwemeHelper.isAdAweme(aweme)) return false
        val homePageService = HomePageServiceImpl.getHomePageService(false)
        if (!homePageService.isSheetClosed()) return false
        if (aweme != null && aweme.awemeType == 101) return false

        val limitChecked = TouchPointLimits.checkFrequency(pendant, true)
        if (!limitChecked) return false

        val dailyChecked = TouchPointLimits.checkDailyLimit(pendant)
        if (!dailyChecked) return false

        val typeId = TouchPointLimits.getPendantType(pendant)
        val enabled = viewCallback.isTypeEnabled(typeId)
        if (enabled) return false

        if (!viewCallback.canShow()) return true

        return matchesTextExtra(aweme)
    }

    /**
     * Only "ForYou" is always eligible. "Follow" and "Friends" follow the pendant's showInFollow
     * and showInFriends flags, which count as false when there is no pendant. Any other tab name,
     * including an empty scene, is rejected, and the comparison is exact and case-sensitive.
     */
    fun isTabEligible(tab: String): Boolean {
        if ("ForYou".equals(tab)) return true
        if ("Follow".equals(tab)) {
            return pendant?.normalPendant?.showInFollow ?: false
        }
        if ("Friends".equals(tab)) {
            return pendant?.normalPendant?.showInFriends ?: false
        }
        return false
    }

    /**
     * Queues the refresh on the shared executor and returns at once; the pendant and the constant
     * 200 go to the callable unchanged, and no continuation is attached.
     */
    override fun scheduleStatusRefresh(pendant: Pendant) {
        val callable = ACallableS4S0100000_1(pendant, 200)
        val executor = ExecutorProvider.get()
        TaskExecutor.execute(callable, executor, null)
    }

    /**
     * After the base class finishes, re-checks the close and daily limits and passes both results
     * to the view; reportPendantFinished makes the same pair of checks.
     */
    override fun onPendantShown() {
        super.onPendantShown()
        val isFrequencyAllowed = TouchPointLimits.checkCloseLimit(pendant)
        val isDailyAllowed = TouchPointLimits.checkDailyLimit(pendant)
        viewCallback.onVisibilityChanged(isFrequencyAllowed, isDailyAllowed)
    }

    /**
     * A null view is ignored. Otherwise the tap is reported, a background click task is queued,
     * and the target is opened by open type or by plain jump link. A toast request is issued at
     * the end whether or not any link was opened.
     */
    override fun onClick(v: android.view.View?) {
        if (v == null) return

        val isShowing = viewCallback.isShowing()
        // The report's list value depends on the view state: "folded_non_tracker" while the view
        // says it is showing, "non_tracker" otherwise.
        val toFillList = if (isShowing) "folded_non_tracker" else "non_tracker"

        val aweme = currentAweme
        // With no recorded aweme, the report carries an empty aid instead of failing.
        val aid = if (aweme != null) aweme.aid else ""

        val isForYou = "ForYou".equals(currentScene)
        // Only the exact scene "ForYou" maps to "homepage_hot"; "Follow", "Friends" and an unset
        // scene all report "homepage_follow".
        val tabText = if (isForYou) "homepage_hot" else "homepage_follow"

        val id = v.id
        // Only a tap on the view with this id also reports the pendant as "ok" and asks for a
        // bubble of type "4". Taps on other views skip this step but still go through everything
        // below.
        if (id == R.id.c_t) {
            val controller = viewCallback.getCurrentItem()
            PendantRegistry.tryReportPendant(controller, "ok")
            PendantHolder.getManager()
            val type = "4"
            PendantManager.showBubble(controller, type, type)
        }

        val hasExtra = matchesTextExtra(currentAweme)
        // Widget info is 1 when the current aweme carries one of the promotion hashtags, and 0
        // otherwise, including when no aweme is recorded.
        val widgetInfo = if (hasExtra) 1 else 0
        val source = "widget"
        val reportedPendant = pendant
        val foldState = if (viewCallback.isReady()) "fold" else "unfold"

        PendantEventReporter.reportTaskDetail(
            "finished",
            toFillList,
            aid,
            widgetInfo,
            source,
            reportedPendant,
            tabText,
            foldState
        )

        val task = StaticPendantClickTask.INSTANCE
        val executor = ExecutorProvider.get()
        TaskExecutor.execute(task, executor, null)

        // Open the pendant's target according to its open type, or its plain jump link otherwise
        val clickedPendant = pendant
        val normalPendant = clickedPendant?.normalPendant
        val openType = normalPendant?.openType ?: 0

        // An open type of 0, which is also what a missing pendant yields, falls to the plain jump
        // link branch. A non-zero type that matches neither open mode opens nothing.
        if (clickedPendant != null && normalPendant != null && openType != 0) {
            if (openType == OpenModes.modeOne) {
                // The URL sits in a mutable holder that is handed to the continuation below, so
                // the continuation receives the value after both append steps have rewritten it.
                val urlRef = ObjectRef4<String>()
                val resolvedUrl = TouchPointLimits.resolveUrl(pendant)
                urlRef.element = resolvedUrl
                val urlLength = resolvedUrl.length

                if (urlLength != 0) {
                    // Attribution parameters are appended before login parameters, the same order
                    // the jump link branch uses.
                    urlRef.element = TouchPointsManager.instance.appendAfParams(urlRef.element)
                    urlRef.element = TouchPointsManager.appendLoginParams(urlRef.element)

                    val halfPanelConfig = pendant?.normalPendant?.halfPanelConfig
                    val extraString = pendant?.normalPendant?.extraString

                    // The half panel opens only when both a panel config and an extra string
                    // exist; otherwise the prepared URL is dropped with no fallback.
                    if (halfPanelConfig != null && extraString != null) {
                        val sparkService: ISparkService = SparkServiceImpl.getInstance()
                        val openCallable = ACallableS0S1000000_1(extraString, 31)
                        val openExecutor = ExecutorProvider.get()
                        // The first task runs on the shared executor with the extra string. Only
                        // its continuation, run on the main executor, passes the URL and panel
                        // config to the spark service.
                        TaskExecutor.execute(openCallable, openExecutor, null)
                            .continueWith(
                                SparkHalfPanelMessageContinuation<Any?, Any?>(sparkService, urlRef, halfPanelConfig),
                                TaskExecutor.mainExecutor,
                                null
                            )
                    }
                }
            } else if (openType == OpenModes.modeTwo) {
                val extraString = pendant?.normalPendant?.extraString
                val resolvedUrl = TouchPointLimits.resolveUrl(pendant)
                val urlLength = resolvedUrl.length

                // Mode two needs both a non-empty resolved URL and an extra string. Unlike mode
                // one, it passes the URL without appending attribution or login parameters.
                if (urlLength != 0 && extraString != null) {
                    val openCallable = ACallableS0S2000000_1(extraString, resolvedUrl, 17)
                    val openExecutor = ExecutorProvider.get()
                    TaskExecutor.execute(openCallable, openExecutor, null)
                        .continueWith(
                            SpecActTaskContinuation.INSTANCE,
                            TaskExecutor.mainExecutor,
                            null
                        )
                }
            }
        } else {
            // A missing pendant or jump link becomes an empty string, which the length check below
            // turns into no routing at all.
            val jumpLink = pendant?.normalPendant?.normalJumpLink ?: ""
            val linkLength = jumpLink.length

            if (linkLength != 0) {
                val manager = TouchPointsManager.instance
                val linkWithAfParams = manager.appendAfParams(jumpLink)
                val finalUrl = TouchPointsManager.appendLoginParams(linkWithAfParams)
                SchemeRouter.route(finalUrl)
            }
        }

        PendantHolder.getManager()
        val toastType = "1"
        PendantManager.showToast(toastType)
    }

    /**
     * Builds a fresh PushCardController on each call and routes its taps back to this manager's
     * onClick.
     */
    override fun createCallback(): PendantViewCallback {
        val callback = PushCardController()
        callback.clickListener = this
        return callback
    }

    /**
     * Works on the manager returned by PendantManagerHolder, not on this instance, and only while
     * that manager's view callback is active. It passes the current close and daily limit results
     * to the view, then queues a background task with "non_tracker" and "finished".
     */
    override fun reportPendantFinished() {
        val manager = PendantManagerHolder.getPendantManager()
        val callback = manager.viewCallback
        val isActive = callback.isActive()

        if (isActive) {
            System.currentTimeMillis()
            val isFrequencyAllowed = TouchPointLimits.checkCloseLimit(manager.pendant)
            val isDailyAllowed = TouchPointLimits.checkDailyLimit(manager.pendant)
            manager.viewCallback.onVisibilityChanged(isFrequencyAllowed, isDailyAllowed)

            val task = ACallableS0S2100000_1(manager, "non_tracker", "finished", 22)
            val executor = ExecutorProvider.get()
            TaskExecutor.execute(task, executor, null)
        }
    }

    companion object {
        /**
         * Created once for the class in synchronized lazy mode, so concurrent first reads share
         * one value.
         */
        @JvmField
        val sharedLazy: LazyFactoryValue<Any> = LazyFactory.create(LazyMode.SYNCHRONIZED, IndexedLazyValueTable.getArr(84))
    }
}
