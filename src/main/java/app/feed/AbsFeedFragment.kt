package app.feed


import Y.ACallableS0S1100000_1
import common.PlayerServiceRegistry
import tasks.ReadRecordCallable
import Y.ACallableS2S0200000_1
import Y.ACallableS4S0100000_1
import Y.ARunnableS0S0101000_1
import Y.ARunnableS2S0100000_1
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IOMSDKManager
import com.ss.android.ugc.aweme.account_api.IAccountService
import com.ss.android.ugc.aweme.ad.promote.CommercePromoteService
import com.ss.android.ugc.aweme.business.pagestate.IPageStatesService
import com.ss.android.ugc.aweme.compliance.api.ComplianceApi
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.TpcConsentServiceImpl
import com.ss.android.ugc.aweme.creativetool.api.impl.CreativeRecordApiImpl
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.BitRate
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoControl
import com.ss.android.ugc.aweme.hybridkit.IHeadlessLynxServiceImpl
import com.ss.android.ugc.aweme.hybridkit.SparkServiceImpl
import com.ss.android.ugc.aweme.local.test.LocalTestApi
import com.ss.android.ugc.aweme.main.homepage.MainActivity
import com.ss.android.ugc.aweme.main.homepage.viewholder.BaseViewHolder
import com.ss.android.ugc.aweme.main.homepage.viewholder.SpecFeedBannerViewHolder
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder
import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.pagestate.PageStatesServiceImpl
import com.ss.android.ugc.aweme.player.PlayModelFactory
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.RecUserBigCardViewHolder
import com.ss.android.ugc.aweme.repost.datacenter.IRepostDataCenter
import com.ss.android.ugc.aweme.repost.model.AwemeRepostData
import com.ss.android.ugc.aweme.repost.model.EachRepostStruct
import com.ss.android.ugc.aweme.service.NewUserFeedSignalService
import com.ss.android.ugc.aweme.simkit.SimKitProvider
import com.ss.android.ugc.aweme.spark.api.IHeadlessService
import com.ss.android.ugc.aweme.spark.util.ISparkService
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl
import com.ss.android.ugc.aweme.specialplus.SpecialPlusInitTask
import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager
import com.zhiliaoapp.musically.tg.R
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.Pair
import org.json.JSONObject

/**
 * 首页所有类型feed的基类
 */
abstract class AbsFeedFragment : ParamsHolder(), FeedRefreshView<Aweme>, ItemRemovedCallback<Aweme> {
    var inflatedContainer: ViewGroup? = null
    var counter: FeedPlaybackListener? = null
    var playerCallbackAdapter: PlayerCallbackAdapter? = null
    var playModels: List<PlayItem>? = null
    @JvmField
    var adPreloadRunnable: Runnable? = null
    var rootView: View? = null
    @JvmField
    var feedPager: AdapterBase? = null
    @JvmField
    var feedAdapter: FeedPagerAdapter? = null

    //下拉刷新
    lateinit var refreshLayout: FeedRefreshLayout

    /**
     * The page's back button (R.id.cw6), found in onViewCreated. Subclasses show it and give it
     * their click action; a layout without it leaves this unset.
     */
    lateinit var backView: View

    //上拉加载
    lateinit var loadMoreLayout: FeedLoadMoreLayout
    var containerLayout: ViewGroup? = null
    var coverImage: ImageView? = null
    var playerEngine: PlayerEngine? = null
    var loadingImageView: ImageView? = null
    lateinit var emptyView: ViewStub
    /** The layout emptyView inflates into (FeedViewStubLoader); null until inflated. */
    @JvmField
    var emptyStubLayout: android.widget.LinearLayout? = null
    var bottomLayout: LinearLayout? = null
    var maskView: View? = null
    var bottomMaskView: View? = null

    @Volatile
    var adPreloadPaused = false
    var isPageShowing = false
    @JvmField
    var currentPosition = 0
    @JvmField
    var statusView: FeedStatusView? = null
    var playCountSinceAd = 0
    var refreshCount = 0
    var hasShownGuide = false
    var firstFrameShown = false
    var progressBarController: ProgressBarController? = null
    @JvmField
    var pendingRunnable: Runnable? = null
    var slideEventRunnable: Runnable? = null
    var downloadStatusRunnable: Runnable? = null
    var preloadOptEnabled = false
    var preloadDelay = 0L
    var isFirstResume = false
    @JvmField
    var currentHolder: BaseViewHolder? = null
    var hasReportedRefresh = false
    var seekBar: SeekBarHost? = null
    // Its getter keeps another JVM name: androidx Fragment's final isDetached() holds the plain one.
    @get:JvmName("isDetachedFlag")
    var isDetached = false
    var isDraggingProgress = false
    var scrollState = 0

    // Ad focus while the pager is dragged: the page last seen under the finger (-1 for none) and
    // whether the ad shown there was the next one. FeedPageChangeListener keeps both.
    @JvmField
    var lastFocusedPosition = -1
    @JvmField
    var adFocused = false

    // Scroll lock chosen at the last state change; holders attached later take the same lock.
    @JvmField
    var pendingLock = false

    // Cleared when a drag starts, set when the pager is idle again.
    @JvmField
    var isPageIdle = false
    // A swipe hint asked for while the pager was moving; shown once it is idle again.
    @JvmField
    var pendingHint = false

    // Page-selection state FeedPageChangeListener keeps on the page.
    /** Delay before the split onPageSelected task (pendingRunnable) runs. */
    @JvmField
    var selectDelay = 0L
    /** Set while holders are being swapped; the old holder is then not detached. */
    @JvmField
    var holderChanging = false
    /** An ad is on screen whose switch is still to be reported when the page changes. */
    @JvmField
    var adPending = false
    /** Swipes on the current page, reported (plus one) with an ad switch. */
    @JvmField
    var swipeCount = 0
    @JvmField
    var lastScrollPosition = 0
    /** The ad found while scrolling in ad mode, held until it is shown. */
    @JvmField
    var pendingAdAweme: Aweme? = null
    /** Whether one page each side is kept alive once a drag starts. */
    @JvmField
    var preloadNeighbors = false

    @Volatile
    var hasPlayedFirst = false
    var lastPageIndex = 0
    var cardLoader: Any? = null
    var scrollOffset = 0.0
    var feedStateTracker: FeedPositionStateTracker? = null
    var refreshTracker: RefreshStatusTracker? = null
    @JvmField
    var currentAid: String? = null
    var hasLoaded = false
    var simList: SimListHandle<PlayItem>? = null
    var cachedAweme: Aweme? = null
    var detailDelayRunnable: Runnable? = null
    var isPreRendered = false
    var lastSlidePosition = 0
    var hasInitialData = false
    var pendingResume = false
    @JvmField
    var pendingPlay: PendingPlay? = null
    /** uptimeMillis when the page was last shown, -1 before that. */
    @JvmField
    var lastTimestamp = -1L
    /** Whether the feed is the active one: selections are reported and visibility forwarded only then. */
    @JvmField
    var feedActive = false
    /** The banner at the end of the feed, which auto-play scrolls at the last item. */
    @JvmField
    var autoScrollBanner: AutoScrollBanner? = null
    /** Told when the page shows, hides or loses items; holds the seek bar host. */
    @JvmField
    var lifecycleListener: FeedLifecycleListener? = null
    /** The views above and below the pager, laid out again when the page's bounds change. */
    @JvmField
    var headerView: View? = null
    @JvmField
    var footerView: View? = null
    /** Whether the recommend feed's selection tasks go through RecommendFeedTasks.submit. */
    @JvmField
    var recommendTasksDeferred: Lazy<Boolean> = lazyOf(false)
    /** What the page-change listener asks of this page (current player info, selection, page events). */
    @JvmField
    var callbackMethods = FeedCallbackMethods()
    /** The scene that hosts this page, whose events get the page events when scene events are on. */
    @JvmField
    var sceneHost: SceneHost<*>? = null
    /** Told when a drag starts (setActive(true)). */
    @JvmField
    var stateListener: PageStateListener? = null
    /** Items whose play is still pending; an item's aid is reported when none is. */
    @JvmField
    var pendingCount = 0
    /** The detail player; its detail view is active while the detail is open. */
    @JvmField
    var feedPlayer = FeedDetailPlayer()

    fun isFeedActive(): Boolean = feedActive

    /** Whether the feed page can take actions: the fragment is added and its view exists. */
    fun isFeedReady(): Boolean = isViewValid()

    /** Shows the status view in that state (0 loading, 1 empty, 2 error, as FeedStatusView numbers them). */
    fun showState(state: Int) {
        statusView?.setStatus(state)
    }

    /** Called when the selection moves on from the item with this aid; pages that track switches override it. */
    open fun trackAwemeSwitch(aid: String) {
    }

    /** Called after a selection while the feed is active; pages that prepare more override it. */
    open fun onFeedReady() {
    }

    /** Called after every selection: the video the selection asked to play (playbackRequested) plays. */
    open fun onFeedUpdated() {
        val holder = getCurrentHolder(false)
        if (holder is VideoViewHolder && holder.playbackRequested) {
            tryPlay(holder.aweme)
        }
    }

    /** Whether the page shows ads in its own ad mode; none does here. */
    open fun isAdMode(): Boolean = false

    /** Called when an ad item scrolls into view; pages that report more override it. */
    open fun onAdVisible(aweme: Aweme) {
    }

    /** Called with the aid of the item now current; pages that report it override it. */
    open fun onAidChanged(aid: String) {
    }

    /** The player host's page start: the page resumes. */
    fun handleFeedStart() {
        onPageResume()
    }

    /** The player host's page stop: the page pauses. */
    fun handleFeedStop() {
        onPagePause()
    }
    var seekBarContainer: ViewGroup? = null
    var surveyView: SurveyView? = null
    var playerReleased = false
    var wasPaused = false
    var pendingDelete = false
    var playerCallback: FeedPlayerCallback? = null
    var fullScreenPanelId: String? = null
    var shareFinishObserver: ShareFinishObserver? = null
    var shareGuideWindow: SharePanelWindow? = null
    var isStarted = false

    private val handler = Handler(Looper.getMainLooper())
    var playProgressMap: HashMap<String, Long> = HashMap(1)

    //feed类型
    var feedTypeEnum: FeedType? = FeedType.RECOMMEND_FEED
    /** The enter_from this page was opened with (for example "offline_mode"), as getParam reads it. */
    val source: String? get() = getParam("enter_from")
    val recordedItems: MutableList<PlayerListener> = CopyOnWriteArrayList()
    /** Sub-listeners that FeedPlaybackListener forwards every playback event to. */
    val listeners: MutableList<BannerHost> = CopyOnWriteArrayList()
    val eventTypeKey = "mMobSlideEventRunnable"
    val downloadStatusKey = "mUpdateDownloadStatusRunnable"
    var shouldRefresh = true
    var needRefetchFeeds = true
    var lastPosition: Long = -1L
    var lastIndex: Int = -1
    var pendingDeleteAid = ""
    val playTimeTracker = DurationTracker("play_time")
    var endStatusReporter = VideoEndStatusReporter()
    var canScroll = true
    val preloadConfig: Lazy<Any?> = lazy(_5Cf.`get$arr$`(673))
    val pageKeyHolder: MutableSet<String> = LinkedHashSet()
    val cacheAwemeEnabled: Lazy<Boolean> = lazy(_5Cf.`get$arr$`(674) as () -> Boolean)
    val activityListener: AwemeProvider = AwemeSource(this)

    init {
        ARunnableS2S0100000_1(this, 214)
    }

    var shouldIgnoreFirstScroll = true
    val isAdCheckEnabled = CommercializeHolder.commercializeEnabled()
    val videoEventListener: VideoEventListener = FeedVideoEventListener(this)
    val commentAbility: FeedCommentAbility = FeedCommentAbilityImpl(this)
    val dialogAbility: FeedDialogAbility = FeedDialogAbilityImpl(this)
    val shareAbility: FeedShareAbilityImpl = FeedShareAbilityImpl(this)
    val playAbility: FeedPlayAbility = FeedPlayAbilityImpl(this)
    val scrollAbility: FeedScrollAbility = FeedScrollAbilityImpl(this)
    val refreshAbility: FeedRefreshAbility = FeedRefreshAbilityImpl(this)
    val panelAbility: FeedPanelAbility = FeedPanelAbilityImpl(this)
    val clearModeAbility: FeedClearModeAbility = FeedClearModeAbilityImpl(this)
    val progressAbility: FeedProgressAbility = FeedProgressAbilityImpl(this)
    val recordListener = FeedRecordListener(this)
    val feedCountListener = FeedCountListener(this)
    val updateAwemeObserver = TypeSwitchedJsEventHandler(this, 21)
    val openMessagesObserver = TypeSwitchedJsEventHandler(this, 22)
    val removeAwemeObserver = TypeSwitchedJsEventHandler(this, 20)
    val commentCountObserver = _5CY(15)
    val awemeStatObserver = _5CY(14)
    val scrollStateAbility: FeedScrollStateAbilityImpl = FeedScrollStateAbilityImpl(this)

    // Play state kept for FeedPlaybackListener, which reads and writes it as the player reports.
    /** Completed loops of the current video; the share trigger fires on the second. */
    open var completeCount = 0
    /** True from video data ready (or while buffering) until the first frame is reported. */
    open var playStarted = false
    /** Set once a frame has rendered or play resumed. */
    open var renderStarted = false
    /** Buffer and play statistics of the video on screen. */
    open val playbackReporter = PlaybackReporter()
    /** Videos rendered since launch (PlaybackReporter.playOrder), reported as launch_vv and handed to onRecreateList. */
    open val playIndex: Int
        get() = PlaybackReporter.playOrder
    /** Asks the next first frame to start the play order (playCountSinceAd) from 0. */
    open var resetPlayOrder = false
    /** Music volume over its maximum, read when a video starts or resumes. */
    open var volumeRatio = 0.0
    /** Told of progress and play state: the progress bar, null before it is built. */
    open val feedStateListener: FeedStateListener?
        get() = progressBarController
    /** While set, progress is not passed to feedStateListener. */
    open var skipProgress = false
    /** Whether a first frame may post the delayed play (delayedPlayRunnable) after playDelayMs. */
    open val hasPendingDelay: Boolean
        get() = playDelayMs > 0L
    /** A delayed play is wanted at the next first frame. */
    open var pendingPlayDelay = false
    open var delayedPlayRunnable: Runnable? = null
    open var playDelayMs = 0L
    /** The first rendered play of this page and its uptime. */
    open var firstPlayRecorded = false
    open var firstPlayTime = 0L
    /** Set by a page that defers its "aweme_changed" event: the next first frame dispatches it and clears this. */
    open var awemeChanged = false
    /** Ids of the first videos played, counted for the consume-n-feed install trigger. */
    open val consumedIds: MutableSet<String> = LinkedHashSet()
    /**
     * Handed to the home page's listeners at each first frame of the recommend feed: it pauses this
     * page's video when the home page holds a publish back and resumes it when it lets one go ahead.
     */
    open val feedVisibilityListener: PublishCallback = FeedPlaybackPauseListener(this)

    /** Under the names FeedPlaybackPauseListener calls them by. */
    fun pauseCurrentPlayer() = pausePlay()

    fun resumePlayback() = resumePlay()

    /** Called when a frame renders or play resumes; pages that gather per-play stats override it. */
    open fun prepareStats() {
    }

    /** The adapter index of the item with this id, or -1 when the list does not hold it. */
    open fun getAwemePosition(aid: String?): Int {
        val list: List<Aweme> = feedAdapter?.getAwemes() ?: return -1
        return list.indexOfFirst { it.aid == aid }
    }

    /** Called after the play of this item has been reported; pages that bind more to the holder override it. */
    open fun bindHolderPlayback(aweme: Aweme) {
    }

    /** Called after each first frame with the page's list; pages that rebuild their list override it. */
    open fun onRecreateList(context: Context?, list: List<Aweme>, position: Int) {
    }

    /** Play resumed: a delayed play still pending is dropped. */
    open fun clearPlayState() {
        pendingPlayDelay = false
        val runnable = delayedPlayRunnable ?: return
        rootView?.removeCallbacks(runnable)
        delayedPlayRunnable = null
    }

    /** The page's context as its parts read it. */
    val feedContext: PageArgs
        get() = abilityHolder

    companion object {
        @JvmStatic
        var lastDataKey: String? = null

        @JvmStatic
        var firstAwemeIdValue: String? = null

        @JvmField
        val defaultPlayTimeKey = DurationTracker("play_time")

        /** Per-video play timers of every feed page, keyed by aweme id. */
        @JvmField
        val timerGroup = TimerGroup("play_time")

        @JvmStatic
        fun updatePrivacyLists(event: PrivacyChangeEvent) {
            if (event.privacyStatus != null) {
                val status = event.privacyStatus
                if (status != null && status == 1) {
                    if (!PrivacyEventLists.contains(PrivacyCache.privateEvents(), event)) {
                        PrivacyCache.privateEvents().add(0, event)
                    }
                    val index = PrivacyEventLists.indexOf(PrivacyCache.publicEvents(), event)
                    if (index != -1) {
                        PrivacyCache.publicEvents().removeAt(index)
                    }
                } else {
                    if (!PrivacyEventLists.contains(PrivacyCache.publicEvents(), event)) {
                        PrivacyCache.publicEvents().add(event)
                    }
                    val index = PrivacyEventLists.indexOf(PrivacyCache.privateEvents(), event)
                    if (index != -1) {
                        PrivacyCache.privateEvents().removeAt(index)
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun playAweme(fragment: AbsFeedFragment, holder: BannerCallbacks?, aweme: Aweme?) {
            System.currentTimeMillis()
            val list = fragment.feedAdapter!!.getAwemes()
            if (list != null) {
                list.joinToString(",", transform = LambdaHandler.getCached(142) as (Aweme) -> String)
            }
            ServiceManager.getInstance().getService(LocalTestApi::class.java, false)
                .updateAwemeDebugContent(aweme, if (aweme != null) LogPbEncoder.buildImprIdJson(fragment.getRequestId(aweme)) else null)
            val codeMap: MutableMap<String, Any> = LinkedHashMap()
            codeMap["vv_code"] = 430
            DataCacheReporter.report(codeMap)
            if (holder != null && aweme != null) {
                val tracker = fragment.feedStateTracker
                if (tracker != null) {
                    val position = fragment.currentPosition
                    tracker.lastIndex = tracker.currentIndex
                    tracker.currentIndex = position
                }
                if (fragment.isViewShown()) {
                    val visibleCodeMap: MutableMap<String, Any> = LinkedHashMap()
                    visibleCodeMap["vv_code"] = 435
                    DataCacheReporter.report(visibleCodeMap)
                    if (!PlayerInitState.firstPlayStarted) {
                        synchronized(PlayerInitState.lock) {
                            PlayerInitState.firstPlayStarted = true
                            if (!aweme.isPhotoMode) {
                                fragment.playerEngine!!.bindHolder(holder)
                            }
                            val options = PlayOptions()
                            if (PlayProgressConfig.isEnabled()) {
                                val progress = fragment.playProgressMap[aweme.aid]
                                if (progress != null && progress != -1L) {
                                    if (FeedTypeState.INS.isFeedSwitched()) {
                                        if (ResumeAcrossFeedConfig.isEnabled()) {
                                            options.startPosition = progress.toInt()
                                        }
                                    } else {
                                        options.startPosition = progress.toInt()
                                    }
                                }
                            }
                            PlayerTrace.markPlay()
                            fragment.playerEngine!!.play(PlayModelFactory.create(aweme, fragment.buildPlayParams(aweme), options))
                            fragment.preloadNextHolder()
                        }
                    } else {
                        if (!aweme.isPhotoMode) {
                            fragment.playerEngine!!.bindHolder(holder)
                        }
                        val options = PlayOptions()
                        if (PlayProgressConfig.isEnabled()) {
                            val progress = fragment.playProgressMap[aweme.aid]
                            if (progress != null && progress != -1L) {
                                if (FeedTypeState.INS.isFeedSwitched()) {
                                    if (ResumeAcrossFeedConfig.isEnabled()) {
                                        options.startPosition = progress.toInt()
                                    }
                                } else {
                                    options.startPosition = progress.toInt()
                                }
                            }
                        }
                        PlayerTrace.markPlay()
                        fragment.playerEngine!!.play(PlayModelFactory.create(aweme, fragment.buildPlayParams(aweme), options))
                        fragment.preloadNextHolder()
                    }
                    lastDataKey = fragment.getFeedKey(aweme.aid)
                    if (holder is VideoViewHolder) {
                        if (aweme.videoReplyStruct != null) {
                            if (IdleTaskConfig.isEnabled()) {
                                TaskExecutor.call(ACallableS2S0200000_1(holder, aweme, 49))
                            } else {
                                holder.bindVideoReply(aweme)
                            }
                        }
                    }
                    if (RecommendUtils.hasRecommendation(aweme) && (!ReplyChecker.isReplyVideo(aweme) ||
                                (if (UserHelper.isSelf(aweme.authorUid)) SelfRecommendSetting.getValue() == 0 else OtherRecommendSetting.getValue() == 0))
                    ) {
                        Toasts.makeText(fragment.activity, R.string.cfv, 0).show()
                    }
                    CurrentAwemeHolder.current = aweme
                    if (IdleTaskConfig.deferDownloadStatus.value as Boolean && IdleTaskConfig.isEnabled()) {
                        val runnable = ARunnableS2S0100000_1(fragment, 218)
                        fragment.downloadStatusRunnable = runnable
                        IdleTaskScheduler.post(runnable, fragment.downloadStatusKey)
                    } else {
                        DownloadBannerManager.get().post(DownloadEvent.VIDEO_CHANGE)
                    }
                    if (BitrateConfig.isEnabled() && BitrateStats.sampleCount < 5) {
                        val bitRates: List<BitRate>? = aweme.video.bitRate
                        if (bitRates != null && bitRates.size >= 3) {
                            val secondRate = bitRates[1].bitRate
                            val lastRate = bitRates.last().bitRate
                            BitrateStats.totalSavedPercent += ((secondRate - lastRate) * 100 / secondRate).toLong()
                            BitrateStats.sampleCount++
                        }
                    }
                    val stateTracker = fragment.feedStateTracker
                    if (stateTracker != null) {
                        val aid = aweme.aid
                        if (fragment.getFeedSeqIndex(aweme.aid) == 0) {
                            if (stateTracker.feedType != FeedType.DETAIL_FEED) {
                                stateTracker.pendingCounts.remove(aid)
                                return
                            }
                            stateTracker.seenItems.add(aid)
                        }
                    }
                    return
                }
                if (holder is VideoViewHolder) {
                    fragment.pendingPlay = PendingPlay(holder, aweme)
                }
            }
        }

        @JvmStatic
        fun reportAdShow(aweme: Aweme?, lastPlayAweme: Aweme?, curPlayAweme: Aweme?) {
            if (aweme != null && aweme.isAd) {
                if (aweme.isAd) {
                    TaskExecutor.execute(
                        ACallableS0S1100000_1(aweme, "ad_feed_show", 34),
                        AppEventLogger.getExecutor(),
                        null
                    )
                }
                if (aweme.isAd) {
                    val showEvent = AdEventFactory.create("draw_ad", "show", aweme.awemeRawAd)
                    val statusEvent = AdEventFactory.create("draw_ad", "lite_omsdk_status", aweme.awemeRawAd)
                    statusEvent.addParam("omsdk_is_enable", CommercializeHolder.commercializeEnabled())
                    statusEvent.addParam("omsdk_is_available", MeasurementState.isActive())
                    val iomsdkManager: IOMSDKManager? = MeasurementState.omSdkManager
                    statusEvent.addParam("omsdk_manager_available", iomsdkManager != null)
                    val inspectorService = ServiceHub.getOptional("df_commercialize_measurement")
                    statusEvent.addParam(
                        "omsdk_aab_installed",
                        if (inspectorService != null) inspectorService.isInstalled() else false
                    )
                    val adIds = ArrayList<AdEventBuilder>()
                    adIds.add(showEvent)
                    adIds.add(statusEvent)
                    if (aweme.awemeRawAd.reshowAd) {
                        for (adId in adIds) {
                            adId.addParam("is_reshow", 1)
                        }
                    }
                    if (CommercePromoteService.getInstance().canPromote(aweme)) {
                        for (adId in adIds) {
                            adId.addAllAdExtra(
                                CommercePromoteService.getInstance().getPromoteParams(aweme)
                            )
                        }
                    }
                    for (adId in adIds) {
                        adId.addParam("content_type", "video")
                        adId.addParam("room_id", "null")
                        adId.addParam("item_id", aweme.aid)
                        if (lastPlayAweme != null) {
                            val lastRoomId = AwemeAdChecker.getLiveRoomId(lastPlayAweme)
                            adId.addParam(
                                "before_content_type",
                                if (lastPlayAweme.isLive) "live" else "video"
                            )
                            adId.addParam("before_room_id", lastRoomId ?: "null")
                            adId.addParam("before_item_id", lastPlayAweme.aid)
                        }
                        if (curPlayAweme != null) {
                            val curRoomId = AwemeAdChecker.getLiveRoomId(curPlayAweme)
                            adId.addParam(
                                "after_content_type",
                                if (curPlayAweme.isLive) "live" else "video"
                            )
                            adId.addParam("after_room_id", curRoomId ?: "null")
                            adId.addParam("after_item_id", curPlayAweme.aid)
                        }
                        adId.send()
                    }
                }
                val rawAd: AwemeRawAd? = aweme.awemeRawAd
                if (rawAd != null) {
                    UrlTracker.track("show", rawAd.trackUrlList, rawAd.creativeId, rawAd.logExtra)
                }
            }
        }

        @JvmStatic
        fun closeClearMode(fragment: AbsFeedFragment, fromUser: Boolean) {
            val aweme = fragment.getCurrentAweme()
            ClearModeTracker.isAd = aweme?.isAd ?: false
            if (ClearModeTracker.state != ClearModeState.CLOSE) {
                ClearModeTracker.onStatusChanged(ClearModeState.CLOSE, "switch_video", fromUser, fragment.getCurrentAweme())
            }
        }

        @JvmStatic
        fun setFeedIdleTaskEnabled(enabled: Boolean) {
            if (IdleTaskConfig.isEnabled()) {
                if (enabled) {
                    IdleTaskScheduler.get("task_type_feed_on_idle").start()
                    return
                }
                IdleTaskScheduler.get("task_type_feed_on_idle").stop()
            }
        }

        @JvmStatic
        fun getStatusView(fragment: AbsFeedFragment, refreshContent: Boolean): FeedStatusView {
            if (fragment.statusView == null) {
                val context = fragment.context
                val retryListener = _5CV(fragment, 161)
                val created = FeedStatusViewImpl(context)
                val loadingProvider = LoadingViewProvider.INSTANCE
                val emptyProvider = EmptyViewProvider(fragment)
                val errorProvider = ErrorViewProvider(context, retryListener)
                created.views.add(0, null)
                created.views.add(1, null)
                created.views.add(2, null)
                created.viewProviders.add(0, loadingProvider)
                created.viewProviders.add(1, emptyProvider)
                created.viewProviders.add(2, errorProvider)
                if (created.textColor < 0) {
                    created.textColor = StatusViewTheme.instance.textColor
                }
                created.setColorMode(1)
                created.setUseScreenHeight(context!!.resources.getDimensionPixelSize(R.dimen.sn))
                created.setStatus(0)
                fragment.statusView = created
                fragment.statusView?.setBackgroundColor(fragment.context!!.resources.getColor(R.color.p3))
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                if (fragment.context != null && fragment.statusView != null) {
                    val statusView = fragment.statusView!!
                    val retryCallback = StatusViewRetryCallback(fragment)
                    fragment.refreshTracker = RefreshStatusTracker(statusView, retryCallback)
                }
                fragment.loadMoreLayout.addView(fragment.statusView, params)
            }
            if (refreshContent) {
                fragment.updateProgressBar(fragment.getCurrentAweme())
            }
            return fragment.statusView!!
        }

        @JvmStatic
        fun isFromFeedCache(aweme: Aweme): Boolean {
            return CacheConfig.getCacheStrategy().shouldSkip(aweme.aid) || aweme.awemeCacheType != -1 && aweme.awemeCacheType != 0
        }

        @JvmStatic
        fun preloadCommentPanel() {
            val manager = PanelManagerHolder.getManager()
            val schema = PanelSchemas.instance.getSchema(PanelSchemaType.COMMENT)
            val preloaded = PanelManager.getPreloadState(manager)[schema] as Boolean?
            if (preloaded == null || !preloaded) {
                PanelManager.getPreloadState(manager)[schema] = true
                val service: ISparkService? = SparkServiceImpl.getInstance()
                service?.preload(schema)
            }
        }

        @JvmStatic
        fun isLoggingEnabled(): Boolean {
            return try {
                ErrorPolicy.instance.isEnabled()
            } catch (ignored: Exception) {
                false
            }
        }
    }

    private fun createStatusView(context: Context, listener: View.OnClickListener): FeedStatusView {
        val created = FeedStatusViewImpl(context)
        val loadingProvider = LoadingViewProvider.INSTANCE
        val emptyProvider = EmptyViewProvider(this)
        val errorProvider = ErrorViewProvider(context, listener)
        created.views.add(0, null)
        created.views.add(1, null)
        created.views.add(2, null)
        created.viewProviders.add(0, loadingProvider)
        created.viewProviders.add(1, emptyProvider)
        created.viewProviders.add(2, errorProvider)
        if (created.textColor < 0) {
            created.textColor = StatusViewTheme.instance.textColor
        }
        created.setColorMode(1)
        created.setUseScreenHeight(context.resources.getDimensionPixelSize(R.dimen.sn))
        created.setStatus(0)
        return created
    }

    /** Shows or hides the recommended-user cards: shown cards run their timers and auto-scroll, hidden ones pause. */
    fun setCardsVisible(visible: Boolean) = setRecUserCardsResumed(visible)

    private fun setRecUserCardsResumed(resumed: Boolean) {
        var i = feedPager!!.childCount - 1
        while (i >= 0) {
            val holder = feedPager!!.getChildAt(i).getTag(R.id.bzv) as? RecUserBigCardViewHolder
            if (holder != null && holder.attached) {
                if (resumed) {
                    RecUserBigCardViewHolder.getViewModel(holder).post(StepState.RESUME)
                    val timer = holder.retryState
                    if (!timer.running) {
                        timer.running = true
                        timer.startTime = System.currentTimeMillis()
                    }
                } else {
                    RecUserBigCardViewHolder.getViewModel(holder).post(StepState.PAUSE)
                    val timer = holder.retryState
                    if (timer.running) {
                        timer.running = false
                        timer.lastTime += System.currentTimeMillis() - timer.startTime
                    }
                }
                val autoScroller = holder.autoScroller
                if (autoScroller != null) {
                    if (resumed) {
                        if (!autoScroller.isActive) {
                            autoScroller.isActive = true
                            if (autoScroller.target != null) {
                                autoScroller.handler.postDelayed(autoScroller.scrollRunnable, 600L)
                            }
                        }
                    } else {
                        autoScroller.isActive = false
                    }
                }
            }
            i--
        }
    }

    /** The progress bar updated for the current item. */
    fun refreshProgress() {
        updateProgressBar(getCurrentAweme())
    }

    /** The page's state as its listeners set it (PlayCountListener 1, PlayStateListener 2). */
    var state = 0

    /** The page's network retry helper, when it has one; PlayStateListener marks it retrying. */
    @JvmField
    var retryHelper: NetworkRetryHelper? = null

    /** Loads the feed afresh, as a tab refresh does. */
    fun restartFeed() {
        refresh(1)
    }

    /** The aid last handed to setTag (TagClearListener). */
    var taggedAid: String? = null

    fun setTag(aid: String?) {
        taggedAid = aid
    }

    /** While set, ad impressions are not reported (FeedPageHelper). */
    var isFeedLocked = false

    /** An ad item scrolled into view (FeedPageHelper): as onAdVisible. */
    fun onAdDisplayed(aweme: Aweme) = onAdVisible(aweme)

    /** Asks for the next page, as FeedLoadMoreListener does at the list end (FeedPageHelper). */
    fun loadMoreFeed() = loadMore(1)

    fun getCurrentFeedAweme(): Aweme? = getCurrentAweme()

    /** The loaded item with that aid, or null (FeedInfoProvider). */
    fun getAwemeById(aid: String?): Aweme? = findAweme(aid)

    /** The current item's event parameter named key, or "" (FeedInfoProvider). */
    fun getItemValue(key: String?): String {
        return buildEventParams(getCurrentAweme())[key ?: return ""] ?: ""
    }

    /** The current item's log info entry named key, or "" (FeedInfoProvider). */
    fun getItemExtra(key: String?): String {
        return getCurrentAweme()?.logInfo?.get(key ?: return "") ?: ""
    }

    /** The item's event parameters as a JSON object (FeedInfoProvider). */
    fun getAwemeInfo(aweme: Aweme): String {
        return JSONObject(buildEventParams(aweme)).toString()
    }

    /** The page parameter named key (FeedInfoProvider). */
    fun resolveValue(key: String?): String {
        return getParam(key) ?: ""
    }

    fun updateProgressBar(aweme: Aweme?) {
        System.nanoTime()
        val holder = getCurrentHolder(false)
        val requestId: String = if (aweme != null) getRequestId(aweme) else ""
        if (holder != null && holder is VideoViewHolder && aweme != null) {
            val videoControl: VideoControl? = aweme.videoControl
            if (videoControl != null) {
                if (!aweme.isProhibited) {
                    progressBarController?.bind(
                        aweme,
                        aweme.videoControl.showProgressBar == 2,
                        requestId,
                        playerEngine!!.getPlayState().isPlaying()
                    )
                    if (aweme.videoControl.showProgressBar == 2) {
                        progressBarController?.setDraggable(aweme.videoControl.draftProgressBar == 1)
                    }
                    progressBarController?.setProgress(0L, 1L)
                    progressBarController?.setMode(0)
                    return
                }
            }
        }
        progressBarController?.hide()
        val controller = progressBarController
        if (controller != null) {
            playerEngine!!.getPlayState().isPlaying()
            controller.isVisible = false
        }
        progressBarController?.setDraggable(false)
    }

    private fun insertPublishedAweme(aweme: Aweme) {
        getStatusView(this, true).hideStatus()
        val position: Int = if (FeedInsertConfig.isEnabled()) {
            currentPosition + 1
        } else {
            getInitialPosition()
        }
        if (FeedInsertConfig.isEnabled()) {
            onFeedItemSelected(position, aweme)
        } else {
            addAwemeToTop(aweme)
        }
        feedPager!!.setCurrentItem(position, false)
        if (isViewShown()) {
            tryPlay(feedAdapter!!.getAweme(position))
            updateProgressBar(aweme)
            updateLogPb()
            setAwemeForActivity(aweme)
            onFeedChanged()
            PanelManagerHolder.getManager()
            PanelManager.clearPanels()
            val panels = PanelManagerHolder.getManager().getPanels()
            val livePanels = ArrayList<Panel>()
            for ((_, ref) in panels) {
                val panel = ref.get()
                if (panel != null) {
                    livePanels.add(panel)
                }
            }
            // Close any open share panel
            val sharePanel = livePanels.firstOrNull {
                it.getPanelType() == HalfScreenPanelType.SHARE || it.getPanelType() == HalfScreenPanelType.SHARE_VIDEO
            }
            sharePanel?.dismiss()
            if (ShareDialogState.dialog != null) {
                ShareDialogState.dialog?.dismiss()
            }
            return
        }
    }

    private fun tryPlay(aweme: Aweme?) {
        if (aweme != null) {
            val holder = getCurrentHolder(false)
            if (holder is LiveFeedViewHolder) {
                holder.start()
                return
            }
            if (holder !is VideoViewHolder && holder !is PhotoModeViewHolder) {
                if (holder is SpecFeedBannerViewHolder) {
                    if (!aweme.isPhotoMode) {
                        playerEngine!!.bindHolder(holder as BannerCallbacks)
                    }
                    PlayerTrace.markPlay()
                    val options = PlayOptions()
                    if (PlayProgressConfig.isEnabled()) {
                        val progress = playProgressMap[aweme.aid]
                        if (progress != null && progress != -1L) {
                            if (FeedTypeState.INS.isFeedSwitched()) {
                                if (ResumeAcrossFeedConfig.isEnabled()) {
                                    options.startPosition = progress.toInt()
                                }
                            } else {
                                options.startPosition = progress.toInt()
                            }
                        }
                    }
                    playerEngine!!.play(PlayModelFactory.create(aweme, buildPlayParams(aweme), options))
                    lastDataKey = getFeedKey(aweme.aid)
                } else if (holder is RecUserBigCardViewHolder) {
                    CurrentAwemeHolder.current = aweme
                    stopPlay()
                }
                preloadNextHolder()
                return
            }
            playAweme(this, holder as BannerCallbacks, aweme)
            return
        }
    }

    fun buildPlayParams(aweme: Aweme): MutableMap<String, Any?> {
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["enter_from"] = getParam("enter_from")
        map["impr_id_source"] = aweme.aid
        map["is_from_feed_cache"] = if (isFromFeedCache(aweme)) 1 else 0
        map["feed_cache_source_type"] = aweme.awemeCacheType
        map["feed_cache_scene_type"] = aweme.awemeCacheSceneType
        map["feed_cache_video_type"] =
            if (OfflineCache.isFolderCache(OfflineCache.getSource(aweme.aid))) "feed_cache_folder" else "online"
        map["is_ad"] = if (aweme.isAd) 1 else 0
        map["request_id"] = getRequestId(aweme)
        map["is_first"] = if (feedTypeEnum == FeedType.RECOMMEND_FEED) {
            if (aweme.aid == firstAwemeIdValue) 1 else 0
        } else 0
        map["cold_boot_is_first"] = if (isColdBootFirst(aweme)) 1 else 0
        NewUserDetector.check(AppContextHolder.application)
        map["cold_boot_is_new_user"] = if (NewUserDetector.isNewUser) 1 else 0
        val video: Video? = aweme.video
        map["video_duration"] = (video?.videoLength ?: 0).toString()
        map["inner_type"] = "is_surfaceview=0&preloader_type=" + PreloaderTypeConfig.type.toInt() + "&inner_type=1"
        val callback = playerCallback
        if (callback != null) {
            map["is_private_video"] = if (callback.isPrivateVideo(aweme.aid)) 1 else 0
        } else {
            map["is_private_video"] = 0
        }
        val seqIndex = getFeedSeqIndex(aweme.aid)
        val tracker = feedStateTracker
        val actionType: String
        if (tracker != null) {
            val previous = tracker.lastIndex
            var type = "refresh"
            if (previous == -1) {
                if (tracker.feedType == FeedType.DETAIL_FEED) {
                    type = "click"
                }
            } else if (tracker.paused) {
                tracker.paused = false
            } else {
                val current = tracker.currentIndex
                if (current == previous - 1) {
                    type = "down"
                } else if (current == previous + 1) {
                    type = "up"
                } else if (current == previous) {
                    if (tracker.enabled) {
                        tracker.enabled = false
                    }
                    type = "page_change"
                } else {
                    type = "other"
                }
            }
            actionType = type
        } else {
            actionType = ""
        }
        map["action_type"] = actionType
        val tracker2 = feedStateTracker
        map["feed_change_type"] = tracker2?.getDecision(aweme.aid, seqIndex) ?: 0
        map["feed_seq_index"] = seqIndex
        map["impr_id"] = getRequestId(aweme)
        val repostData: AwemeRepostData? = aweme.awemeRepostData
        val firstRepost: EachRepostStruct? = repostData?.allRepostStructDataList?.firstOrNull()
        val repostUser: User? = firstRepost?.user
        val uid: String? = repostUser?.uid
        val isSelf = UserHelper.isSelf(uid)
        map["is_recommend"] = AwemeChecks.isRecommend(aweme, isSelf).toString()
        map["with_recommendation"] = AwemeChecks.withRecommendation(aweme, isSelf).toString()
        map["recommend_cnt"] = AwemeChecks.getRecommendCount(aweme).toString()
        map["aweme_type"] = aweme.awemeType
        for ((key, value) in aweme.logInfo) {
            map[key.toString()] = value
        }
        AwemeEventUtils.addAwemeParams(map, aweme)
        return map
    }

    private fun isColdBootFirst(aweme: Aweme): Boolean {
        return !hasPlayedFirst && feedTypeEnum == FeedType.RECOMMEND_FEED && aweme.aid == firstAwemeIdValue
    }

    private fun bindSeekBar() {
        val seekBar = seekBar
        if (seekBar != null) {
            val host = seekBarContainer as? SeekBarViewBinder
            host?.setSeekBarView(seekBar)
        }
    }

    /** Shows the page's empty state when a refresh brings no items; detail pages show their own. */
    open fun showEmptyState() {
        getStatusView(this, false).setBackgroundColor(AppContextHolder.application.resources.getColor(R.color.p3))
        getStatusView(this, true).showEmpty()
    }

    /** Removes the items of the author whose account was deleted (AuthorAwemeRemover). */
    fun onAuthorDeleted(uid: String) {
        feedAdapter?.awemeStore?.awemeList?.filter { it.authorUid == uid }?.forEach { removeAweme(it) }
    }

    /** Redraws the pager after its items changed. */
    fun refreshList() {
        feedAdapter?.notifyDataSetChanged()
    }

    /** Whether the page has no items left to show. */
    fun computeEmptyState(): Boolean {
        return (feedAdapter?.count ?: 0) == 0
    }

    /** Shows the empty state when [empty] is true; otherwise the page keeps its items. */
    fun updateEmptyView(empty: Boolean) {
        if (empty) {
            showEmptyState()
        }
    }

    private val pageKey: String
        get() = if (PlayerPoolConfig.isEnabled()) getPageName() else "Feed" + hashCode()

    private fun stopPlay() {
        try {
            if (PlayProgressConfig.isEnabled()) {
                val aweme = getCurrentAweme()
                if (aweme != null && playerEngine!!.getProgressInfo().getCurrentPosition() != -1L) {
                    playProgressMap[aweme.aid] = playerEngine!!.getProgressInfo().getCurrentPosition()
                    getFeedKey(aweme.aid)
                    playerEngine!!.getProgressInfo().getCurrentPosition()
                }
            }
            val aweme = getCurrentAweme()
            if (aweme != null) {
                if (aweme.awemeType == 9999) {
                    return
                }
            }
            playerEngine!!.stop(currentAid)
            val aid = currentAid
            if (aid != null) {
                reportVideoEndStatus(aid)
            }
        } catch (ignored: PlayerStateException) {
        }
    }

    fun preloadNextHolder() {
        val holder = getCurrentHolder(true)
        if (holder != null) {
            if (holder is VideoViewHolder) {
                playerEngine!!.prepareHolder(holder as BannerCallbacks)
                return
            }
            if (holder is SpecFeedBannerViewHolder) {
                playerEngine!!.prepareHolder(holder as BannerCallbacks)
            }
        }
    }

    private fun isHomepageHot(): Boolean {
        return "homepage_hot" == feedTypeEnum!!.key
    }

    abstract fun getRequestIdForAid(aid: String?): String

    abstract fun onPageScrolled(position: Int, offset: Float)

    open fun onFeedItemSelected(position: Int, aweme: Aweme) {
        feedAdapter!!.insertAweme(position, aweme)
    }

    override fun onEvent(event: FeedEvent<Any>) {
        super.onEvent(event)
        var emptyValue = ""
        when (event.key) {
            "delete_aweme_live_kick_out_event" -> {
                pendingDelete = true
                pendingDeleteAid = event.data!! as String
            }
            "show_download_share_panel" -> {
                if (activity != null && LongPressDialogState.isShowing) {
                    val dialog: Dialog? = LongPressDialogState.dialog
                    dialog?.dismiss()
                    LongPressDialogState.dialog = null
                }
            }
            "main_tab_refresh" -> {
                if (isPageShowing) {
                    RefreshStats.instance.tabRefreshCount++
                    refresh(1)
                }
                return
            }
            "login_panel_hide" -> {
                val isLogin = AccountManager.getInstance().isLogin()
                val visible = if (feedTypeEnum != FeedType.DETAIL_FEED) isPageShowing else true
                if (isStarted && visible && !isLogin && !PopupState.isShowing) {
                    resumePlay()
                }
            }
            "login_panel_show" -> {
                val visible = if (feedTypeEnum != FeedType.DETAIL_FEED) isPageShowing else true
                if (isStarted && visible) {
                    pausePlay()
                }
            }
            "aweme_state_change" -> {
                val map = event.data as? Map<*, *>
                if (map != null) {
                    val aid = map["aweme_id"] as String?
                    var collectStat: Int? = null
                    try {
                        val stat = map["collect_stat"] as String?
                        if (stat != null) {
                            collectStat = Integer.parseInt(stat)
                        }
                    } catch (ignored: NumberFormatException) {
                    }
                    if (aid != null && collectStat != null) {
                        feedAdapter!!.forEachAwemeById(aid, CollectStatUpdater(collectStat, aid))
                    }
                }
                return
            }
            "clear_mode" -> {
                when (event.data!! as ClearModeState) {
                    ClearModeState.CLOSE -> {
                        getInteractionAbility()?.setVisible(true)
                        progressBarController?.refresh()
                    }
                    ClearModeState.OPEN -> {
                        getInteractionAbility()?.setVisible(false)
                        progressBarController?.refresh()
                    }
                    ClearModeState.ZOOM -> {
                        progressBarController?.seekBar?.setDraftProgressBar(false)
                    }
                    else -> {
                    }
                }
            }
            "get_repost_data_list" -> {
                val repostList = event.data as? RepostDataResponse
                if (repostList != null) {
                    val adapter = feedAdapter!!
                    val items = repostList.items
                    if (items != null) {
                        for (data: AwemeRepostData in items) {
                            adapter.forEachAwemeById(data.itemId, _5Cv(data, 307))
                        }
                    }
                }
            }
            "feed_scroll_to_next_event" -> {
                val pager = feedPager!!
                val next = pager.currentIndex + 1
                if (next < feedAdapter!!.count) {
                    pager.setCurrentItemWithDefaultVelocity(next)
                }
            }
            "follow_user_lynx" -> {
                val status = event.data as? FollowStatus
                if (status != null) {
                    val adapter = feedAdapter!!
                    val count = adapter.count
                    for (i in 0 until count) {
                        val list = adapter.getAwemes()
                        if (list != null) {
                            val aweme = list[i]
                            if (aweme != null && aweme.author != null) {
                                val author: User? = aweme.author
                                if (TextUtils.equals(author?.uid, status.userId)) {
                                    aweme.author.followStatus = status.followStatus
                                }
                            }
                        }
                    }
                }
            }
            "block_user_lynx" -> {
                val blockStatus = event.data as? BlockStatus
                if (blockStatus != null) {
                    val adapter = feedAdapter!!
                    val count = adapter.count
                    for (i in 0 until count) {
                        val list = adapter.getAwemes()
                        if (list != null) {
                            val aweme = list[i]
                            if (aweme != null && aweme.author != null) {
                                val author: User? = aweme.author
                                if (TextUtils.equals(author?.uid, blockStatus.blockMessage)) {
                                    aweme.author.isBlock = blockStatus.blockCode == 1
                                }
                            }
                        }
                    }
                }
            }
            "aweme_publish_success" -> {
                if (FeedInsertConfig.isEnabled() && feedTypeEnum != FeedType.RECOMMEND_FEED ||
                    !FeedInsertConfig.isEnabled() && feedTypeEnum != FeedType.FOLLOW_FEED
                ) {
                    return
                }
                val aweme = event.data as? Aweme ?: return
                if (isViewShown() && !aweme.isPrivate && !aweme.isProhibited && aweme.sharePlatform.isNullOrEmpty()) {
                    val fragmentActivity = context as? FragmentActivity ?: return
                    LayeredConfigManager.ensureInit()
                    when (LayeredConfigManager.getInt(true, "show_share_window_after_publish", 0)) {
                        1 -> {
                            insertPublishedAweme(aweme)
                            val enterFrom = getParam("enter_from")
                            val requestId = getRequestId(aweme)
                            val guide = SharePanelWindow(fragmentActivity, aweme, enterFrom, requestId)
                            guide.showPanel()
                            shareGuideWindow = guide
                        }
                        2 -> {
                            val enterFrom = getParam("enter_from")
                            val requestId = getRequestId(aweme)
                            val guide = SharePanelWindow(fragmentActivity, aweme, enterFrom, requestId)
                            guide.showPanel()
                            shareGuideWindow = guide
                        }
                        else -> {
                            insertPublishedAweme(aweme)
                            val tip = ToastBuilder(this)
                            tip.setTextRes(R.string.ehm)
                            tip.setDuration(3000L)
                            tip.show()
                        }
                    }
                } else {
                    insertPublishedAweme(aweme)
                    val tip = ToastBuilder(this)
                    tip.setTextRes(R.string.ehm)
                    tip.setDuration(3000L)
                    tip.show()
                }
            }
            "aweme_privacy_state_change" -> {
                val privacyEvent = event.data as? PrivacyChangeEvent
                if (privacyEvent != null) {
                    val aweme = updatePrivacy(privacyEvent)
                    updatePrivacyLists(privacyEvent)
                    if (aweme != null) {
                        PrivacyNotifier.instance.onPrivacyChanged(privacyEvent, aweme)
                    }
                }
            }
            "follow_author" -> {
                val followed = event.data as? Aweme
                if (followed != null) {
                    val adapter = feedAdapter!!
                    val count = adapter.count
                    for (i in 0 until count) {
                        val list = adapter.getAwemes()
                        if (list != null) {
                            val aweme = list[i]
                            if (aweme != null && aweme.author != null) {
                                val author: User? = aweme.author
                                val uid = author?.uid
                                val followedAuthor: User? = followed.author
                                if (TextUtils.equals(uid, followedAuthor?.uid)) {
                                    aweme.author.followStatus = followed.author.followStatus
                                }
                            }
                        }
                    }
                }
            }
            "insert_live_preview_card_event" -> {
                event.data!!
                return
            }
            "mannul_scroll_to_profile" -> {
                val visible = if (feedTypeEnum != FeedType.DETAIL_FEED) isPageShowing else true
                if (isStarted && visible) {
                    val aweme = getCurrentAweme()
                    getPagerAweme()
                    getHolderAweme()
                    if (aweme != null) {
                        val requestId = getRequestId(aweme)
                        val map: MutableMap<String, String> = LinkedHashMap()
                        map["enter_method"] = "slide_left"
                        val aid: String? = aweme.aid
                        map["group_id"] = aid ?: ""
                        val authorUid: String? = aweme.authorUid
                        map["author_id"] = authorUid ?: ""
                        val toUserId: String? = aweme.authorUid
                        map["to_user_id"] = toUserId ?: ""
                        map["log_pb"] = LogPbEncoder.buildImprIdJson(requestId)
                        map["impr_id"] = requestId
                        map["request_id"] = requestId
                        map["enter_from"] = getParam("enter_from")
                        map.putAll(ProtectionServiceImpl.getInstance().getProtectionParams())
                        if (ParamsHolder.isAutoPlayEnterFrom(getParam("enter_from"))) {
                            map["play_mode"] = ParamsHolder.getPlayMode()
                        }
                        if (TextUtils.equals(getParam("enter_from"), "homepage_hot")) {
                            val current = getCurrentAweme()
                            if (current != null) {
                                val author: User? = current.author
                                if (author != null) {
                                    val matchedFriendStruct: MatchedFriendStruct? = author.matchedFriendStruct
                                    if (matchedFriendStruct != null) {
                                        val relationType: String? = matchedFriendStruct.relationType
                                        if (relationType != null) {
                                            emptyValue = relationType
                                        }
                                    }
                                }
                            }
                            map["relation_type"] = emptyValue
                        } else if (TextUtils.equals(getParam("enter_from"), "single_song")) {
                            val current = getCurrentAweme()
                            if (current != null) {
                                val music: Music? = current.music
                                if (music != null) {
                                    emptyValue = music.id.toString()
                                }
                            }
                            map["music_id"] = emptyValue
                        }
                        AwemeEventUtils.addAwemeParams(map, aweme)
                        AppEventLogger.onEvent("enter_personal_detail", map)
                    }
                }
            }
            "aweme_digg_update" -> {
                val aweme = event.data as? Aweme
                if (aweme != null) {
                    feedAdapter!!.forEachAwemeById(aweme.aid, _5Cv(aweme, 306))
                }
            }
            "feedback_reply_remind_dialog_hide" -> {
                val visible = if (feedTypeEnum != FeedType.DETAIL_FEED) isPageShowing else true
                if (isStarted && visible) {
                    resumePlay()
                }
            }
            "feedback_reply_remind_dialog_show" -> {
                val visible = if (feedTypeEnum != FeedType.DETAIL_FEED) isPageShowing else true
                if (isStarted && visible) {
                    pausePlay()
                }
            }
            "pause_play_by_single_tap" -> {
                progressBarController?.setMode(1)
            }
            "feed_scroll_with_delete_event" -> {
                val scrollEvent = event.data!! as ScrollDeleteEvent
                if (feedPager != null && TextCompare.equal(scrollEvent.feedType, feedTypeEnum!!.key)) {
                    var target = feedPager!!.currentIndex
                    if (scrollEvent.toNext) {
                        target++
                    } else {
                        target--
                    }
                    val blocked = scrollEvent.checkScrolling && scrollState != 0
                    val adapter: PagerAdapter? = feedAdapter
                    if (adapter != null && target >= 0 && target < adapter.count && scrollEvent.deletedAweme != null && !blocked) {
                        val toastRes: Number? = scrollEvent.toastRes
                        if (toastRes != null) {
                            Toasts.makeText(context, toastRes.toInt()).show()
                        }
                        feedPager!!.setCurrentItemWithDefaultVelocity(target)
                        if (scrollEvent.deleteAfterScroll) {
                            TaskExecutor.delay(200L).continueWith(_5Cb(this, scrollEvent, 18), TaskExecutor.UI_THREAD_EXECUTOR, null)
                        }
                    }
                } else {
                    return
                }
            }
            "panel_page_full_screen" -> {
                val pair = event.data as? Pair<*, *> ?: return
                val panelId = pair.first as String?
                if (!(pair.second as Boolean)) {
                    if (fullScreenPanelId == panelId) {
                        fullScreenPanelId = null
                        onPageResume()
                    }
                } else if (isViewShown()) {
                    fullScreenPanelId = panelId
                    onPagePause()
                }
            }
            else -> {
            }
        }
        var i = feedPager!!.childCount - 1
        while (i >= 0) {
            val holder = feedPager!!.getChildAt(i).getTag(R.id.bzv) as? BaseViewHolder
            holder?.onEvent(event)
            i--
        }
    }

    open fun onFeedRefresh(context: Context?, data: List<Aweme>, position: Int) {
    }

    abstract fun removeAweme(aweme: Aweme)

    /** The pager's selected index. */
    val selectedPosition: Int
        get() = feedPager!!.currentIndex

    /** The player's state, or null before the page has a player. */
    fun getPlayerStatus(): PlayerState? = playerEngine?.getPlayState()

    /** Told the newly selected index; pages that keep their own position or bottom entry override it. */
    open fun onPositionChanged(position: Int) {
    }

    /** The page's "enter_from" param, put when its view is created: the page name unless the page knows better. */
    open fun getEnterFrom(): String = getPageName()

    /** Whether this page is the home page's shown top tab; the home page marks its preselected tab active. */
    var isTabActive = false

    fun setActive(active: Boolean) {
        isTabActive = active
    }

    /** Told when the home page switches to another top tab: this page is no longer shown, so its video pauses. */
    open fun onTabDeselected() {
        isTabActive = false
        if (playerEngine != null) {
            pausePlay()
        }
    }

    /** Pages that page their data themselves ask for more here; the main feed loads through loadMoreLayout. */
    open fun loadMoreIfNeeded() {
    }

    /** Whether the page asks for more items at the end of its list; pages that page themselves answer false. */
    open fun isLoadMoreEnabled(): Boolean = true

    /** Whether the page preloads the items after the current one; pages that do not preload answer false. */
    open fun isPreloadEnabled(): Boolean = true

    /** Set once the home page has told this page it was shown or hidden. */
    @JvmField
    var visibilityChanged = false

    /** The home page shows or hides this tab: a hidden tab is no longer active and its video pauses. */
    open fun onVisibilityChanged(visible: Boolean) {
        setUserVisible(visible)
        if (visible) {
            setActive(true)
        } else {
            onTabDeselected()
        }
    }

    open fun resumeIfNeeded() {
        resumePlay()
    }

    open fun pauseIfNeeded() {
        pausePlay()
    }

    /** Shows or hides the page's bottom entry for the current item; pages with such an entry override it. */
    open fun refreshShootEntry() {
    }

    /** Clears the page's load flags when it is reset; pages that keep such flags override it. */
    open fun resetFlags() {
    }

    /** Makes sure what the current item needs is loaded once the page resumes. */
    open fun ensureAwemeLoaded() {
    }

    /** Work a page posts once a video's play has been reported (FeedPlaybackListener.onVideoPlayReport calls it). */
    open fun postResumeTask() {
    }

    /** Reports "video_play" for an item the page starts; pages with their own event keys override it. */
    open fun reportVideoPlay(aweme: Aweme) {
    }

    /** Reports "video_play_finish" when the item completes; pages with their own event keys override it. */
    open fun reportVideoPlayFinish(aweme: Aweme, playId: String?) {
    }

    override fun onResult(aweme: Aweme?, position: Int) {
        if (aweme != null) {
            getCurrentHolder(false)?.onPause()
            feedAdapter!!.removeAwemeById(aweme.aid)
            val newHolder = getCurrentHolder(false)
            onHolderChanged(newHolder)
            newHolder?.onAttach(currentHolder, 4)
            currentHolder = newHolder
            if (currentHolder is VideoViewHolder) {
                feedStateTracker?.enabled = true
            }
            playerEngine!!.stop(currentAid)
            replayCurrent()
            progressBarController?.hide()
            updateProgressBar(getCurrentAweme())
            closeClearMode(this, false)
            resetPlaySpeed()
            updateLogPb()
            setAwemeForActivity(getCurrentAweme())
        }
    }

    open fun onAwemeAction(aweme: Aweme?, action: String?) {
    }

    /** A privacy change applies to the item on screen, which takes the new status. */
    private fun updatePrivacy(event: PrivacyChangeEvent): Aweme? {
        val aweme = getCurrentAweme() ?: return null
        val status = event.privacyStatus ?: return null
        aweme.status?.privateStatus = status
        return aweme
    }

    fun onHolderChanged(holder: BaseViewHolder?) {
        if (isHomepageHot() && SurveyFrequencySettings.enabled) {
            val surveyView = surveyView
            if (surveyView != null) {
                if (holder is SurveyCallback) {
                    holder.bindSurveyView(surveyView)
                    return
                }
                surveyView.setSurveyStatus(SurveyState.NONE)
            }
        }
    }

    override fun onRefreshError(e: Exception?) {
        refreshLayout.setRefreshing(false)
        val status = statusView
        if (status != null) {
            if (showErrorToast() && status.isContentShown) {
                status.context
                if (!FeedStatusView.isToastSuppressed()) {
                    Toasts.makeErrorText(status.context, R.string.dph).show()
                }
            }
            if (status.status != 1) {
                if (status.isContentShown) {
                    status.reset()
                } else {
                    status.showError()
                }
            }
        }
        PanelManagerHolder.getManager()
        PanelManager.clearPanels()
        BottomTabManager.refreshTab("HOME")
        if (feedTypeEnum == FeedType.RECOMMEND_FEED) {
            PopupState.onFeedLoaded()
        }
        FeedTaskScheduler.runPending()
        val service: IHeadlessService? = IHeadlessLynxServiceImpl.getInstance()
        service?.onPause()
        LaunchStats.instance.feedEndTime = SystemClock.uptimeMillis()
        val status2 = statusView
        if (status2 != null && status2.isError()) {
            val context = context
            if (context != null) {
                TaskExecutor.call(ACallableS2S0200000_1(this, context, 35))
            }
        }
        RefreshStats.instance.isFailed = true
        RefreshStats.instance.refreshResult = 0
        val tracker = refreshTracker
        if (tracker != null && tracker.retryCount <= 1) {
            RefreshStats.instance.failTime = System.currentTimeMillis()
        }
    }

    fun preparePlayList(list: List<Aweme>?) {
        val models = ArrayList<PlayItem>()
        if (list != null) {
            for (aweme in ArrayList(list)) {
                if (aweme.awemeType != 9999) {
                    models.add(PlayModelFactory.create(aweme, buildPlayParams(aweme), null))
                }
            }
        }
        playModels = models
        if (PreconnectConfig.enabled.value as Boolean) {
            val hosts = ArrayList<String>()
            for (model in models) {
                if (model != null && model.getSources() != null) {
                    for (source in model.getSources()) {
                        for (url in source.getUrlList()) {
                            val uri = Uri.parse(url)
                            if (uri != null) {
                                val host: String? = uri.host
                                if (!hosts.contains(host.toString())) {
                                    hosts.add(host.toString())
                                }
                            }
                        }
                    }
                }
            }
            if (hosts.isNotEmpty()) {
                val context = context
                if (context != null && context.applicationContext != null) {
                    Preconnector.getInstance().preconnect(context.applicationContext, hosts.toTypedArray())
                }
            }
        }
        playerEngine!!.setPlayList(pageKey, playModels)
        if (SimListConfig.isEnabled()) {
            val controller = simList?.getController()
            pageKey
            controller!!.setPlayList(playModels)
        }
    }

    @JvmSuppressWildcards override fun onRefreshResult(list: List<Aweme>?, hasMore: Boolean) {
        StringBuilder("  ").append(this).append("  onRefreshResult ")
            .append(list?.size).append("  ").append(this)
        refreshLayout.setRefreshing(false)
        statusView?.hideStatus()
        refreshTracker?.reset()
        RefreshStats.instance.refreshResult = 1
        if (X.CurrentTabProvider.getCurrentTab() is X.HomeTab) {
            PanelManagerHolder.getManager()
            PanelManager.clearPanels()
        }
        BottomTabManager.refreshTab("HOME")
        if (list != null && !list.isEmpty()) {
            if (firstAwemeIdValue == null && feedTypeEnum == FeedType.RECOMMEND_FEED) {
                firstAwemeIdValue = list.first().aid
            }
            val holder = getCurrentHolder(false)
            if (holder != null) {
                holder.onPause()
                if (holder is VideoViewHolder && context != null) {
                    val aweme = list[0]
                    val previousAweme = holder.aweme
                    val previousAid = holder.aweme?.aid
                    val progressInfo = playerEngine!!.getProgressInfo()
                    PlayEndReporter.reportOnRefresh(
                        aweme, previousAweme, previousAid,
                        progressInfo?.getCurrentPosition() ?: 0L, playCountSinceAd + 1
                    )
                    if (list[0].isAd) {
                        playCountSinceAd = 0
                    }
                    hasReportedRefresh = true
                }
                if (holder is SpecFeedBannerViewHolder && context != null) {
                    hasReportedRefresh = true
                }
            }
            preparePlayList(list)
            if (((FeedRefreshConfig.flags.value as Number).toInt() and 1) == 1) {
                onRefreshFlagEnabled()
            }
            feedAdapter!!.setAwemes(list)
            feedAdapter!!.hasMore = hasMore
            if (!hasInitialData && getInitialPosition() != 0) {
                hasInitialData = true
                feedPager!!.setCurrentItem(getInitialPosition(), false)
            } else {
                val hadData = hasInitialData
                hasInitialData = true
                feedPager!!.setCurrentItem(0, false)
                val aweme = feedAdapter!!.getAweme(0)
                currentAid = aweme?.aid
                if (hadData) {
                    feedStateTracker?.paused = true
                }
                if (!ColdBootState.skipFirstPlay || aweme != null && !isColdBootFirst(aweme)) {
                    tryPlay(aweme)
                }
                onAwemeChanged(aweme)
                if (isDraggingProgress) {
                    val dragLayout = seekBarContainer as? ProgressDragLayout
                    if (dragLayout != null) {
                        dragLayout.isQuitting = true
                    }
                    progressBarController?.setMode(0)
                    EventBusHolder.instance.get().post(FeedEvent("drag_progress_quit_clear_mode", null))
                }
                updateLogPb()
                onFeedChanged()
                val newHolder = getCurrentHolder(false)
                if (newHolder != null) {
                    onHolderChanged(newHolder)
                    newHolder.onAttach(currentHolder, 3)
                    currentHolder = newHolder
                }
            }
            if (MonitorManager.isMonitoring("system_launch_startup_end_to_feed") && MonitorManager.canStart("system_launch_feed_to_first_frame")) {
                MonitorManager.finishMonitor("system_launch_startup_end_to_feed", null)
                MonitorManager.startMonitor("system_launch_feed_to_first_frame")
            }
            if (feedTypeEnum == FeedType.RECOMMEND_FEED) {
                val center: IRepostDataCenter = RepostDataCenterHolder.center
                val awemes = ArrayList<Aweme>()
                awemes.addAll(list)
                center.fetchBatchRepostData(awemes, RepostSourcePageType.ForYouFeed, TabType.ForYouFeed, null, "onRefreshResult", null)
            }
            return
        }
        if (!hasData()) {
            showEmptyState()
        }
    }

    open fun setUserVisible(visible: Boolean) {
        if (isPageShowing == visible) {
            return
        }
        isPageShowing = visible
        if (visible) {
            CurrentAwemeLogger.setPageName(getPageName())
            RefreshStats.instance.pageName = getPageName()
            updateLogPb()
            onFeedChanged()
            bindSeekBar()
        }
    }

    abstract fun getFeedSeqIndex(aid: String?): Int

    override fun showLoading() {
        val tracker = refreshTracker
        if (tracker != null && tracker.isRefreshing) {
            return
        }
        if (!hasData() && !getStatusView(this, false).isContentShown) {
            val status = getStatusView(this, true)
            status.visibility = View.VISIBLE
            status.showLoading()
            return
        }
        refreshLayout.setRefreshing(true)
    }

    abstract fun refresh(type: Int)

    open fun onAwemeVisible(aweme: Aweme) {
    }

    override fun onLoadMoreError(e: Exception?) {
        refreshLayout.setRefreshing(false)
        BottomTabManager.refreshTab("HOME")
        if (loadMoreLayout.isLoadingMore || RefreshStatusTracker.forceLoadMoreTip) {
            showLoadMoreFailedTip()
        }
        loadMoreLayout.onLoadError()
    }

    @JvmSuppressWildcards override fun onLoadMoreResult(list: List<Aweme>?, hasMore: Boolean) {
        if (list != null) {
            list.size
            list.size
            list.joinToString(",", transform = LambdaHandler.getCached(141) as (Aweme) -> String)
        }
        refreshLayout.setRefreshing(false)
        BottomTabManager.refreshTab("HOME")
        feedAdapter!!.setAwemes(list)
        feedAdapter!!.hasMore = hasMore
        preparePlayList(list)
        if (feedTypeEnum == FeedType.RECOMMEND_FEED) {
            FeedCacheRecorder.record(list)
            FeedDedupRecorder.record(list)
        }
        val loadMore = loadMoreLayout
        if ((loadMore.isLoadingMore || AutoScrollConfig.enabled.value as Boolean && LoadMoreConfig.isEnabled()) &&
            loadMore.loadMoreHelper != null && loadMore.loadMoreHelper.canAutoScroll()
        ) {
            val next = feedPager!!.currentIndex + 1
            if (next < feedAdapter!!.count) {
                feedPager!!.setCurrentItemInternalWithPopulatePending(next)
            }
        }
        loadMoreLayout.onLoadFinished()
        if (feedTypeEnum == FeedType.RECOMMEND_FEED) {
            val center: IRepostDataCenter = RepostDataCenterHolder.center
            val awemes = ArrayList<Aweme>()
            if (!CollectionUtils.isEmpty(list)) {
                awemes.addAll(list!!)
            }
            center.fetchBatchRepostData(awemes, RepostSourcePageType.ForYouFeed, TabType.ForYouFeed, null, "onLoadMoreResult", null)
            FeedScrollManager.isLoadingMore = false
        }
        val items = feedAdapter!!.getAwemes()
        if (items != null) {
            onFeedRefresh(context, items, currentPosition)
        }
    }

    fun setScrollEnabled(enabled: Boolean) {
        feedPager!!.isScrollEnabled = enabled
    }

    override fun onRefreshEmpty() {
        loadMoreLayout.onLoadEmpty()
        refreshLayout.setRefreshing(false)
        val status = statusView
        if (status != null) {
            status.isContentShown = true
        }
        showEmptyState()
        PanelManagerHolder.getManager()
        PanelManager.clearPanels()
        BottomTabManager.refreshTab("HOME")
        pausePlay()
        if (feedTypeEnum == FeedType.RECOMMEND_FEED) {
            PopupState.onFeedLoaded()
        }
        FeedTaskScheduler.runPending()
        val service: IHeadlessService? = IHeadlessLynxServiceImpl.getInstance()
        service?.onPause()
        LaunchStats.instance.feedEndTime = SystemClock.uptimeMillis()
    }

    abstract fun loadMore(type: Int)

    open fun addAwemeToTop(aweme: Aweme) {
        val adapter = feedAdapter!!
        adapter.awemeStore.awemeList.add(0, aweme)
        adapter.notifyDataSetChanged()
    }

    override fun onInsertError(e: Exception?) {
    }

    fun removeAwemeById(aid: String?) {
        val aweme = findAweme(aid)
        if (aweme != null) {
            removeAweme(aweme)
            updateLogPb()
            setAwemeForActivity(getCurrentAweme())
            progressBarController?.setMode(0)
        }
    }

    @JvmSuppressWildcards override fun onInsertResult(list: List<Aweme>?, hasMore: Boolean) {
    }

    fun getCurrentHolder(next: Boolean): BaseViewHolder? {
        var i = feedPager!!.childCount - 1
        while (i >= 0) {
            val holder = feedPager!!.getChildAt(i).getTag(R.id.bzv)!! as BaseViewHolder
            val index = feedPager!!.currentIndex + (if (next) 1 else 0)
            feedAdapter!!.getAweme(index)
            val aid = feedAdapter!!.getAweme(index)?.aid
            val holderAid = holder.aweme?.aid
            if (aid === holderAid) {
                return holder
            }
            i--
        }
        return null
    }

    override fun showLoadMore() {
        if (!LoadMoreConfig.isEnabled()) {
            val loadMore = loadMoreLayout
            loadMore.getStatusView(true)?.showLoading()
            loadMore.retryCount = 0
            if (loadMore.loadStartTime == -1L) {
                loadMore.loadStartTime = System.currentTimeMillis()
            }
        }
    }

    fun reportSlide(position: Int) {
        setFeedIdleTaskEnabled(true)
        if (IdleTaskConfig.isEnabled()) {
            val runnable = ARunnableS0S0101000_1(this, position, 10)
            slideEventRunnable = runnable
            IdleTaskScheduler.post(runnable, eventTypeKey)
            return
        }
        mobSlideEvent(position)
    }

    open fun onAwemeChanged(aweme: Aweme?) {
        System.currentTimeMillis()
        if (aweme == null) {
            return
        }
        // A new item: its loops are counted afresh, and its first frame restarts the play order.
        completeCount = 0
        resetPlayOrder = true
        setAwemeForActivity(aweme)
        EventBusHolder.instance.get().post(FeedEvent("aweme_changed", aweme))
        updateProgressBar(aweme)
        closeClearMode(this, false)
        resetPlaySpeed()
        val unsupported = AwemeStatusChecker.isNewType(aweme)
        getInteractionAbility()?.setVisible(!unsupported)
        if (unsupported) {
            val json = JSONObject()
            json.put("aweme_id", aweme.aid)
            json.put("aweme_type", aweme.awemeType)
            AppEventLogger.onEvent("show_not_support_aweme", json)
        }
    }

    open fun buildEventParams(aweme: Aweme?): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        map["enter_from"] = getParam("enter_from")
        if (aweme != null) {
            map["impr_id_source"] = aweme.aid
            map["author_id"] = aweme.authorUid
            map["group_id"] = aweme.aid
            map["impr_id"] = getRequestId(aweme)
            map["request_id"] = getRequestId(aweme)
            map["log_pb"] = LogPbEncoder.buildImprIdJson(getRequestId(aweme))
            map["impr_id"] = getRequestId(aweme)
            map["request_id"] = getRequestId(aweme)
            val video: Video? = aweme.video
            map["video_duration"] = (video?.videoLength ?: 0).toString()
            val repostData: AwemeRepostData? = aweme.awemeRepostData
            val firstRepost: EachRepostStruct? = repostData?.allRepostStructDataList?.firstOrNull()
            val repostUser: User? = firstRepost?.user
            val uid: String? = repostUser?.uid
            val isSelf = UserHelper.isSelf(uid)
            map["is_recommend"] = AwemeChecks.isRecommend(aweme, isSelf).toString()
            map["with_recommendation"] = AwemeChecks.withRecommendation(aweme, isSelf).toString()
            map["recommend_cnt"] = AwemeChecks.getRecommendCount(aweme).toString()
            for ((key, value) in aweme.logInfo) {
                map[key.toString()] = value.toString()
            }
            AwemeEventUtils.addAwemeParams(map, aweme)
        }
        return map
    }

    fun mobSlideEvent(position: Int) {
        if (feedTypeEnum == FeedType.RECOMMEND_FEED) {
            val idleEnabled = IdleTaskConfig.isEnabled()
            var toGroupId = ""
            if (idleEnabled) {
                if (feedAdapter != null) {
                    val aweme = feedAdapter!!.getAweme(lastSlidePosition)
                    if (aweme != null) {
                        if (position > lastSlidePosition) {
                            if (!FeedScrollManager.skipNextSlideEvent) {
                                val map: MutableMap<String, String> = LinkedHashMap()
                                map["author_id"] = aweme.authorUid
                                map["enter_from"] = getParam("enter_from")
                                if (ParamsHolder.isAutoPlayEnterFrom(getParam("enter_from"))) {
                                    map["auto_mode"] = ParamsHolder.getPlayMode()
                                }
                                map["from_group_id"] = aweme.aid
                                val target = feedAdapter!!.getAweme(position)
                                if (target != null) {
                                    val aid: String? = target.aid
                                    if (aid != null) {
                                        toGroupId = aid
                                    }
                                }
                                map["to_group_id"] = toGroupId
                                map["log_pb"] = LogPbEncoder.buildImprIdJson(getRequestId(aweme))
                                map["impr_id"] = getRequestId(aweme)
                                map["request_id"] = getRequestId(aweme)
                                AppEventLogger.onEvent("homepage_hot_slide_up", map)
                            } else {
                                FeedScrollManager.skipNextSlideEvent = false
                            }
                        } else {
                            val map: MutableMap<String, String> = LinkedHashMap()
                            map["author_id"] = aweme.authorUid
                            map["enter_from"] = getParam("enter_from")
                            if (ParamsHolder.isAutoPlayEnterFrom(getParam("enter_from"))) {
                                map["auto_mode"] = ParamsHolder.getPlayMode()
                            }
                            map["from_group_id"] = aweme.aid
                            val target = feedAdapter!!.getAweme(position)
                            if (target != null) {
                                val aid: String? = target.aid
                                if (aid != null) {
                                    toGroupId = aid
                                }
                            }
                            map["to_group_id"] = toGroupId
                            map["log_pb"] = LogPbEncoder.buildImprIdJson(getRequestId(aweme))
                            map["impr_id"] = getRequestId(aweme)
                            map["request_id"] = getRequestId(aweme)
                            AppEventLogger.onEvent("homepage_hot_slide_down", map)
                        }
                    }
                }
                lastSlidePosition = position
                return
            }
            val aweme = getCurrentAweme()
            if (aweme != null) {
                if (position > currentPosition) {
                    if (!FeedScrollManager.skipNextSlideEvent) {
                        val map: MutableMap<String, String> = LinkedHashMap()
                        map["author_id"] = aweme.authorUid
                        map["enter_from"] = getParam("enter_from")
                        if (ParamsHolder.isAutoPlayEnterFrom(getParam("enter_from"))) {
                            map["auto_mode"] = ParamsHolder.getPlayMode()
                        }
                        map["from_group_id"] = aweme.aid
                        val target = feedAdapter!!.getAweme(position)
                        if (target != null) {
                            val aid: String? = target.aid
                            if (aid != null) {
                                toGroupId = aid
                            }
                        }
                        map["to_group_id"] = toGroupId
                        map["log_pb"] = LogPbEncoder.buildImprIdJson(getRequestId(aweme))
                        map["impr_id"] = getRequestId(aweme)
                        map["request_id"] = getRequestId(aweme)
                        AppEventLogger.onEvent("homepage_hot_slide_up", map)
                        return
                    }
                    FeedScrollManager.skipNextSlideEvent = false
                    return
                }
                val map: MutableMap<String, String> = LinkedHashMap()
                map["author_id"] = aweme.authorUid
                map["enter_from"] = getParam("enter_from")
                if (ParamsHolder.isAutoPlayEnterFrom(getParam("enter_from"))) {
                    map["auto_mode"] = ParamsHolder.getPlayMode()
                }
                map["from_group_id"] = aweme.aid
                val target = feedAdapter!!.getAweme(position)
                if (target != null) {
                    val aid: String? = target.aid
                    if (aid != null) {
                        toGroupId = aid
                    }
                }
                map["to_group_id"] = toGroupId
                map["log_pb"] = LogPbEncoder.buildImprIdJson(getRequestId(aweme))
                map["impr_id"] = getRequestId(aweme)
                map["request_id"] = getRequestId(aweme)
                AppEventLogger.onEvent("homepage_hot_slide_down", map)
            }
        }
    }

    fun findAweme(aid: String?): Aweme? {
        if (feedAdapter == null) {
            return null
        }
        var found: Aweme? = null
        for (aweme in feedAdapter!!.awemeStore.awemeList) {
            if (TextUtils.equals(aweme.aid, aid)) {
                found = aweme
            }
        }
        return found
    }

    fun showLongPressDialog(aweme: Aweme?) {
        if (isDraggingProgress) {
            return
        }
        if (ClearModeTracker.state == ClearModeState.ZOOM) {
            return
        }
        if (aweme != null && activity != null) {
            EventBusHolder.instance.get().post(FeedEvent("show_long_press_dialog", null))
            val pageName = getPageName()
            val requestId = getRequestId(aweme)
            val dialogHost = feedContext
            val dismissHandler = DialogDismissHandler.INSTANCE
            if (!LongPressDialogState.isShowing) {
                LongPressDialogState.isShowing = true
                val context = dialogHost.getContext()
                val dialog: Dialog = if (LongPressShareExp.getLongPressShareType() == 0) {
                    LongPressDialog(context, aweme, pageName, requestId, dialogHost)
                } else {
                    LongPressPanelDialog(context, aweme, pageName, requestId, dialogHost)
                }
                LongPressDialogState.dialog = dialog
                dialog.setOnDismissListener(ForwardingDismissListener(dismissHandler))
                LongPressDialogState.dialog?.show()
                FeedScrollManager.setPlayState(PageState.STATE_PAUSE)
            }
            DialogReporter.report()
            PanelManager.showPanel(DialogType.OPTIONS_DIALOG)
        }
    }

    open fun onShowPageChanged() {
    }

    fun setAwemeForActivity(aweme: Aweme?) {
        val activity = activity
        if (activity != null) {
            LogcatLogger.logInfo("ability_refactor", "setAweme $aweme for activity $activity")
        }
        val currentActivity = this.activity
        if (currentActivity != null) {
            val accountService: IAccountService? = AccountManager.getInstance()
            accountService?.setAweme(currentActivity, aweme)
        }
    }

    fun reportVideoEndStatus(aid: String) {
        if (VideoEndStatusConfig.isEnabled() && aid != endStatusReporter.lastGroupId) {
            endStatusReporter.lastGroupId = aid
            val map: MutableMap<String, String> = LinkedHashMap()
            map["group_id"] = aid
            map.putAll(endStatusReporter.buildParams(aid, playerEngine, CacheConfig.getCacheStrategy().shouldSkip(aid), true))
            AppEventLogger.onEvent("video_end_status", map)
        }
    }

    // The frame-rate monitor's label is the page's name: every subclass implements getPageName and
    // none this, so the two are one method under two names.
    open fun getMonitorLabel(): String = getPageName()

    fun getFeedKey(aid: String?): String? {
        if (aid == null) {
            return null
        }
        return aid + pageKey
    }

    abstract fun getPageName(): String

    fun getLogPb(aweme: Aweme): String {
        return LogPbEncoder.buildImprIdJson(getRequestId(aweme))
    }

    fun getRequestId(aweme: Aweme): String {
        val requestId: CharSequence? = aweme.requestId
        if (requestId != null && requestId.length != 0) {
            return aweme.requestId
        }
        return getRequestIdForAid(aweme.aid)
    }

    /**
     * The label SeekBarListener reports a drag of the item's progress bar under: the page's
     * "enter_from", which buildEventParams puts on every event of an item of this page. Nothing shows
     * an item's own tag text, so the page's stands in for it.
     */
    fun getTagText(aweme: Aweme): String = getParam("enter_from") ?: ""

    open fun showErrorToast(): Boolean {
        return true
    }

    fun cacheAweme(aweme: Aweme?) {
        if (!isCacheAwemeEnabled()) {
            return
        }
        cachedAweme = aweme
    }

    open fun initFeedView() {
    }

    abstract fun getInitialPosition(): Int

    open fun getFeedType(): FeedType? {
        val args = arguments
        val key = args?.getString("feed_type") ?: FeedType.RECOMMEND_FEED.key
        return FeedType.map[key]
    }

    open fun loadData() {
    }

    open fun shouldAutoPlay(): Boolean {
        return HomeVisibility.isAutoPlayEnabled()
    }

    open fun onDebugInfoUpdated() {
    }

    open fun onPlayerReady() {
    }

    open fun useActivitySeekBarContainer(): Boolean {
        return false
    }

    open fun createAdapter(): FeedPagerAdapter {
        return FeedPagerAdapter(feedContext)
    }

    open fun updateLogPb() {
        val activity = activity
        val activityHash = activity?.hashCode()?.toString()
        val aweme = getCurrentAweme()
        if (aweme != null) {
            val requestId = getRequestId(aweme)
            val wrapper = Aweme.ImprWrapper()
            wrapper.imprId = requestId
            aweme.logPb = wrapper
            CurrentAwemeLogger.record(aweme, activityHash, getRequestId(aweme))
        }
    }

    open fun isUserVisible(): Boolean {
        return isPageShowing
    }

    open fun onRefreshFlagEnabled() {
    }

    fun getInteractionAbility(): FeedInteractionAbility? {
        return getAbility(FeedInteractionAbility::class.java)
    }

    fun isCacheAwemeEnabled(): Boolean {
        return cacheAwemeEnabled.value
    }

    fun onCommentShow() {
        if (CommentPlayConfig.pauseOnly) {
            pausePlay()
        } else {
            stopPlay()
        }
        EventBusHolder.instance.get().post(FeedEvent("dismiss_comment_tooltux", null))
    }

    fun inflateDownloadBanner() {
        if (DownloadContext.status.getValue() != null) {
            val controller = DownloadBannerManager.get()
            if (inflatedContainer == null) {
                val stub: ViewStub? = rootView?.findViewById(R.id.d1b)
                if (stub!!.parent != null) {
                    inflatedContainer = stub.inflate()!! as ViewGroup
                }
                if (BannerConfig.compact) {
                    val params = inflatedContainer?.layoutParams
                    params!!.height = MathUtils.round(UnitUtils.dp(33.0f))
                }
            }
            controller.bannerView = inflatedContainer!! as DownloadBannerView
        }
    }

    fun playPendingIfNeeded() {
        if (AccountManager.getInstance().isLogin()) {
            return
        }
        val pending = pendingPlay
        if (pending != null) {
            val holder = pending.holder
            val aweme = pendingPlay!!.aweme
            pendingPlay = null
            playAweme(this, holder, aweme)
            return
        }
        MainThread.getMainHandler().post(ARunnableS2S0100000_1(this, 220))
    }

    fun resetPlaySpeed() {
        if (PlaySpeedState.speed != PlaySpeed.SPEED100) {
            PlaySpeedState.speed = PlaySpeed.SPEED100
            playerEngine!!.setSpeed(1.0f)
        }
    }

    override fun getAbilities(): Map<Class<out BaseApi>, BaseApi> {
        val map: MutableMap<Class<out BaseApi>, BaseApi> = LinkedHashMap()
        map[FeedPlayAbility::class.java] = playAbility
        map[FeedScrollAbility::class.java] = scrollAbility
        map[FeedRefreshAbility::class.java] = refreshAbility
        map[FeedPanelAbility::class.java] = panelAbility
        map[FeedClearModeAbility::class.java] = clearModeAbility
        map[FeedProgressAbility::class.java] = progressAbility
        map[FeedCommentAbility::class.java] = commentAbility
        map[FeedShareAbility::class.java] = shareAbility
        map[FeedDialogAbility::class.java] = dialogAbility
        map[FeedScrollStateAbility::class.java] = scrollStateAbility
        map[FeedPreloadAbility::class.java] = FeedPreloadAbilityImpl(this)
        map[FeedProfileAbility::class.java] = FeedProfileAbilityImpl(this)
        map[AwemeListener::class.java] = AwemeLongPressListener(this)
        return map
    }

    override fun onPageResume() {
        PageStatesServiceImpl.getInstance().setCurrentPage(getParam("enter_from"))
        if (PanelVisibility.of(requireActivity()).isFullScreenPanelShowing()) {
            return
        }
        if (fullScreenPanelId != null) {
            return
        }
        super.onPageResume()
        PageStatesServiceImpl.getInstance().setPaused(false)
        FeedTaskScheduler.resume(TaskType.NOT_FEED)
        setRecUserCardsResumed(true)
        if (SimListConfig.isEnabled()) {
            simList?.resume()
        } else if (PlayerPoolConfig.isEnabled()) {
            playerEngine!!.getSimContext().onResume(pageKey)
        }
        if (isHomepageHot()) {
            val service: IPageStatesService = PageStatesServiceImpl.getInstance()
            service.dispatchState(PageStateWrapper(PageStatus.STATE_RESUME))
        }
        val typeState = FeedTypeState.INS
        val feedType = feedTypeEnum
        typeState.previous = typeState.current
        typeState.current = feedType
        if (PlayerInitState.pendingRelease) {
            if (PlayerTypeConfig.get() == 2) {
                playerEngine!!.release()
            } else {
                PlayerTypeConfig.get()
            }
            PlayerInitState.pendingRelease = false
        }
        if (!SimListConfig.isEnabled() && SimKitState.enabled && PlayProgressConfig.isEnabled()) {
            val state = FeedTypeState.INS
            if (state.current != state.previous) {
                playerEngine!!.getSimContext().reset()
            }
        }
        if (PlayProgressConfig.isEnabled()) {
            playerEngine!!.addListener(playerCallbackAdapter)
            playerEngine!!.addListener(counter)
            val models = playModels
            if (models != null) {
                playerEngine!!.setPlayList(pageKey, models)
                if (SimListConfig.isEnabled()) {
                    val controller = simList?.getController()
                    pageKey
                    controller!!.setPlayList(models)
                }
            }
        }
        if (!AccountManager.getInstance().isLogin()) {
            val pending = pendingPlay
            if (pending != null) {
                val holder = pending.holder
                val aweme = pendingPlay!!.aweme
                pendingPlay = null
                playAweme(this, holder, aweme)
            } else if (pendingResume || wasPaused) {
                MainThread.getMainHandler().post(ARunnableS2S0100000_1(this, 221))
                wasPaused = false
            }
        }
        val holder = getCurrentHolder(false)
        if (holder != null) {
            if (holder is LiveFeedViewHolder) {
                holder.resume()
            }
            holder.onPageVisible()
        }
        shareGuideWindow?.onStart()
        inflateDownloadBanner()
        setScrollEnabled(true)
        val aweme = getCurrentAweme()
        val aid = aweme?.aid
        val lastAweme = CurrentAwemeLogger.lastAweme
        if (aid != lastAweme?.aid) {
            updateLogPb()
        }
        if (feedTypeEnum == FeedType.RECOMMEND_FEED) {
            getCurrentAweme()
            NewUserFeedSignalService.getInstance().onAwemeShow(getCurrentAweme())
        }
        if (NearbyConfig.isEnabled()) {
            val guide = NearbyGuideManager.get()
            if (guide != null && !guide.isGuideShown() && !NearbyGuideState.shown) {
                val prefs = NearbyPrefs.get()
                if (prefs != null && !prefs.preferences.getBoolean("showNearbyEntranceGuide", false) && prefs.getLastShowTime() > 0L) {
                    Handler(Looper.getMainLooper()).postDelayed(ARunnableS2S0100000_1(this, 223), 500L)
                }
            }
        }
    }

    fun scheduleAdPreload() {
        if (!adPreloadPaused && AdPreloadConfig.enabled) {
            val index = feedPager!!.currentIndex
            val current = getCurrentAweme()
            var next = feedAdapter!!.getAweme(index)
            if (next === current) {
                next = feedAdapter!!.getAweme(index + 1)
            }
            if (next != null && next.isAd) {
                if (adPreloadRunnable == null) {
                    adPreloadRunnable = ARunnableS2S0100000_1(this, 219)
                }
                val mainHandler = MainThread.getMainHandler()
                val runnable = adPreloadRunnable
                val configDelay = AdPreloadConfig.delay
                // Delay is kept between 30 and 120000
                var delay = 30
                if (configDelay > 120000) {
                    delay = 120000
                } else if (AdPreloadConfig.delay >= 30) {
                    delay = AdPreloadConfig.delay
                }
                mainHandler.postDelayed(runnable!!, delay.toLong())
                return
            }
            if (adPreloadRunnable != null) {
                MainThread.getMainHandler().removeCallbacks(adPreloadRunnable!!)
            }
        }
    }

    fun onCurrentAwemeSelected() {
        if (feedTypeEnum == FeedType.DETAIL_FEED) {
            if (CommentPreloadConfig.isDelayed()) {
                val runnable = detailDelayRunnable
                if (runnable != null) {
                    containerLayout!!.removeCallbacks(runnable)
                }
                val preloadRunnable = ARunnableS2S0100000_1(this, 215)
                detailDelayRunnable = preloadRunnable
                containerLayout!!.postDelayed(preloadRunnable, 500L)
            } else {
                preloadCommentPanel()
            }
        }
        beforeAwemeSelected()
        val aweme = getCurrentAweme()
        if (aweme != null) {
            onAwemeVisible(aweme)
            val activity = activity
            val newUserEnabled = SpecialPlusState.isNewUserEnabled()
            var scene = 2
            if (newUserEnabled || SpecialPlusState.isOldUserEnabled()) {
                if (!SpecialPlusState.initialized) {
                    val task = SpecialPlusInitTask
                    FeedTaskScheduler.instance.submit(task)
                }
                if (!NewUserDetector.isNewUser() && !SpecialPlusStore.prefs.getBoolean("special_plus_has_shown", false)) {
                    val now = SpecialPlusState.currentTimeSeconds()
                    if (now - SpecialPlusStore.prefs.getLong("new_user_time", -1L) >= 604800L) {
                        val startTime = SpecialPlusSettings.startTime
                        val endTime = SpecialPlusSettings.endTime
                        if (startTime <= now && endTime >= now) {
                            if (ActivityStack.getTopActivity() is MainActivity) {
                                if (SpecialPlusState.isNewUserEnabled()) {
                                    if (SpecialPlusStore.getShowType() == 2) {
                                        if (!SpecialPlusSettings.hasShown) {
                                            Handler(Looper.getMainLooper()).post(ARunnableS2S0100000_1(activity, 349))
                                        }
                                    } else {
                                        Handler(Looper.getMainLooper()).post(ARunnableS2S0100000_1(activity, 350))
                                    }
                                } else if (SpecialPlusState.isOldUserEnabled()) {
                                    if (SpecialPlusStore.getShowType() != 1) {
                                        val anchorIds = ArrayList<Any?>()
                                        if (aweme.anchors != null) {
                                            for (anchor: AnchorCommonStruct in aweme.anchors) {
                                                anchorIds.add(anchor.id)
                                            }
                                        }
                                        val targetIds: List<String> = SpecialPlusSettings.anchorIds
                                        if (anchorIds.any { targetIds.contains(it) }) {
                                            Handler(Looper.getMainLooper()).post(ARunnableS2S0100000_1(activity, 352))
                                        }
                                    } else if (!SpecialPlusSettings.hasShown) {
                                        Handler(Looper.getMainLooper()).post(ARunnableS2S0100000_1(activity, 351))
                                    }
                                }
                            }
                        } else {
                            SpecialPlusStore.clear()
                        }
                    }
                }
            }
            AwemeShowTracker.instance.onShow(aweme)
            if (this is FeedRecommendFragmentMarker) {
                scene = if (feedTypeEnum == FeedType.RECOMMEND_FEED) 1 else 3
            } else if (this !is FeedDetailFragment) {
                scene = if (this is NearbyFeedFragment) 4 else 0
            }
            val recorder = PollingManager.config
            if (recorder != null) {
                TaskExecutor.call(ReadRecordCallable(recorder, scene, aweme, 3))
            }
            if (scene != 2) {
                val state = PollingManager.statusData.value
                if (state != null) {
                    val matched = state.dismissedIds.firstOrNull { aweme.aid == it }
                    if (matched != null && !state.shownIds.contains(matched)) {
                        val holder = PollingManager.statusData
                        val watched = state.shownIds + matched
                        val enabled = state.visible
                        val limit = state.count
                        val targetIds: List<String> = state.dismissedIds
                        ProfileEventSender.setIfChanged(holder, BadgeStatus(enabled, limit, targetIds, watched))
                        PollingManager.config?.prefetchFriendFeed()
                        PollingManager.pendingRestart = true
                        val latestRecorder = PollingManager.config
                        if (latestRecorder != null) {
                            TaskExecutor.call(ReadRecordCallable(latestRecorder, scene, aweme, 1))
                        }
                    }
                }
            }
        }
        if (PopupState.pausedByPopup) {
            PopupState.pausedByPopup = false
            pausePlay()
        } else if (PopupState.pausedByDialog) {
            PopupState.pausedByDialog = false
            pausePlay()
        }
        if (!BitrateStats.checked) {
            BitrateStats.checked = true
            val supported = BitrateSupport.isSupported()
            val enabled = BitrateConfig.isEnabled()
            if (!supported && enabled) {
                BitrateConfig.setEnabled(false)
            }
        }
        val feedCounter = FeedCounters.get()
        val feedType = feedTypeEnum
        val listener = feedCountListener
        when (feedType) {
            FeedType.RECOMMEND_FEED -> {
                val count = feedCounter.recommendCount.incrementAndGet()
                for (observer in feedCounter.getListeners()) {
                    observer.onCountChanged(count, listener)
                }
            }
            FeedType.FOLLOW_FEED -> {
                feedCounter.followCount.incrementAndGet()
                for (observer in feedCounter.getListeners()) {
                }
            }
            else -> {
            }
        }
        val dispatcher = FeedShowDispatcher.dispatcher
        val showCount = FeedShowDispatcher.counter.incrementAndGet()
        val showEvent = FeedShowEvent(showCount)
        for (observer in dispatcher.observers) {
            (observer as FeedShowObserver).onFeedShow(showEvent)
        }
    }

    fun getCurrentAweme(): Aweme? {
        if (feedAdapter == null) {
            return null
        }
        return feedAdapter!!.getAweme(currentPosition)
    }

    /** The item after the current one; null without an adapter. */
    fun getNextAweme(): Aweme? {
        if (feedAdapter == null) {
            return null
        }
        return feedAdapter!!.getAweme(currentPosition + 1)
    }

    /** Whether the feed may start playing by itself (shouldAutoPlay). */
    fun isAutoPlayAllowed(): Boolean {
        return shouldAutoPlay()
    }

    open fun showLoadMoreFailedTip() {
        if (!isLoggingEnabled()) {
            val tip = ToastBuilder(this)
            tip.setTextRes(R.string.dq6)
            tip.setDuration(3000L)
            tip.show()
        }
    }

    fun getPagerAweme(): Aweme? {
        val index = feedPager!!.currentIndex
        return feedAdapter!!.getAweme(index)
    }

    fun getHolderAweme(): Aweme? {
        val pager = feedPager!!
        val item = pager.getItemInfo(pager.currentIndex)
        if (item != null) {
            val obj = item.obj
            if (obj != null) {
                val view = obj as? View
                val tag = view?.getTag(R.id.bzv)
                val holder = tag as? BaseViewHolder
                if (holder != null) {
                    return holder.aweme
                }
                return null
            }
        }
        return null
    }

    fun pausePlay() {
        try {
            val aweme = getCurrentAweme()
            if (aweme?.awemeType != 9999) {
                playerEngine!!.pause()
            }
            if (PlayProgressConfig.isEnabled()) {
                val current = getCurrentAweme()
                if (current != null && playerEngine!!.getProgressInfo().getCurrentPosition() != -1L) {
                    playProgressMap[current.aid] = playerEngine!!.getProgressInfo().getCurrentPosition()
                    getFeedKey(current.aid)
                    playerEngine!!.getProgressInfo().getCurrentPosition()
                }
            }
        } catch (ignored: PlayerStateException) {
        }
    }

    fun resumePlay() {
        try {
            if (!isViewShown()) {
                pendingResume = true
                return
            }
            pendingResume = false
            if (isStatusViewBusy()) {
                return
            }
            if (!PlayerInterruptState.instance.isInCall() && !PlayerInterruptState.instance.isAudioFocusLost()) {
                var replayed = false
                if (PlayProgressConfig.isEnabled()) {
                    val key = lastDataKey
                    val current = getCurrentAweme()
                    if (!TextCompare.equal(key, getFeedKey(current?.aid))) {
                        replayCurrent()
                        replayed = true
                    }
                }
                if (!replayed) {
                    val aweme = getCurrentAweme()
                    if (aweme != null) {
                        if (aweme.awemeType == 101) {
                            val holder = getCurrentHolder(false)
                            if (holder != null) {
                                (holder as LiveFeedViewHolder).start()
                            }
                        } else {
                            val video: Video? = aweme.video
                            if (video != null && video.playAddr != null) {
                                playerEngine!!.resume()
                                lastDataKey = getFeedKey(aweme.aid)
                            }
                        }
                    }
                }
                val holder = getCurrentHolder(false)
                if (holder != null && holder is VideoViewHolder) {
                    holder.playIconController.setVisible(false, true)
                }
                CurrentAwemeHolder.current = getCurrentAweme()
                return
            }
        } catch (ignored: PlayerStateException) {
        }
    }

    fun replayCurrent() {
        tryPlay(getCurrentAweme())
    }

    fun isStatusViewBusy(): Boolean {
        val status = statusView
        if (status == null || !status.isLoading()) {
            val status2 = statusView
            if (status2 == null || !status2.isError()) {
                return false
            }
        }
        return true
    }

    fun hasData(): Boolean {
        return hasInitialData || feedAdapter!!.count > 0
    }

    fun hideStatusView() {
        val view: View? = statusView
        view?.visibility = View.GONE
    }

    fun isPagerReady(): Boolean {
        return feedPager != null
    }

    fun bindOmSdk() {
        if (!isAdCheckEnabled) {
            return
        }
        val holder = getCurrentHolder(false)
        if (holder != null) {
            val aweme = getCurrentAweme()
            if (holder is VideoViewHolder) {
                if (aweme != null) {
                    val manager: IOMSDKManager? = MeasurementState.omSdkManager
                    if (manager != null && manager.isOmAd(aweme)) {
                        MeasurementState.omSdkManager?.setAdViewAndAweme(holder.getContentView(), aweme)
                    }
                }
                return
            }
            MeasurementState.omSdkManager?.setAdViewAndAweme(null, null)
        }
    }

    fun updateDebugInfo() {
        val aweme = getCurrentAweme()
        val debugEnabled = DebugConfig.isEnabled()
        if (debugEnabled) {
            LocalTestHolder.instance.updateAwemeDebugContent(
                aweme, if (aweme != null) LogPbEncoder.buildImprIdJson(getRequestId(aweme)) else null
            )
        } else {
            ServiceManager.getInstance().getService(LocalTestApi::class.java, false)
                .updateAwemeDebugContent(aweme, if (aweme != null) LogPbEncoder.buildImprIdJson(getRequestId(aweme)) else null)
        }
        onDebugInfoUpdated()
    }

    override fun isFeedPage(): Boolean {
        return true
    }

    override fun onPagePause() {
        if (isHomepageHot()) {
            val service: IPageStatesService = PageStatesServiceImpl.getInstance()
            service.dispatchState(PageStateWrapper(PageStatus.STATE_PAUSE))
        }
        if (wasPaused && PanelVisibility.of(requireActivity()).isFullScreenPanelShowing()) {
            shareGuideWindow?.onStop()
            return
        }
        super.onPagePause()
        if (TpcConfig.isEnabled() && TpcConsentServiceImpl.getInstance().hasConsent()) {
            FeedTaskScheduler.pause(TaskType.NOT_FEED)
        }
        pausePlay()
        wasPaused = true
        setRecUserCardsResumed(false)
        val holder = getCurrentHolder(false)
        if (holder != null) {
            if (holder is LiveFeedViewHolder) {
                holder.pause()
                LiveCardTracker.onPause()
            }
            holder.onPageInvisible()
        }
        shareGuideWindow?.onStop()
        if (SimListConfig.isEnabled() && SimListPauseConfig.enabled.value as Boolean) {
            simList?.pause()
        }
        if (feedTypeEnum == FeedType.RECOMMEND_FEED) {
            NewUserFeedSignalService.getInstance().onFeedPause()
        }
    }

    open fun onFeedChanged() {
    }

    open fun beforeAwemeSelected() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page's player, from the factory the player kit's init task registers; onDestroy destroys it unless PlayProgressConfig is on.
        playerEngine = PlayerServiceRegistry.factories.create(PlayerEngine::class.java)
        val activity = activity ?: return
        val observer = ShareFinishObserver(activity)
        EventBus.register("share_video_finish", observer)
        shareFinishObserver = observer
        EventBus.register("update_current_aweme", updateAwemeObserver)
        EventBus.register("lynx_update_aweme_stat", awemeStatObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (FeedFragmentRegistry.getFragments().none { it.get() == this }) {
            FeedFragmentRegistry.getFragments().add(WeakReference(this))
        }
        System.currentTimeMillis()
        val context = context!!
        return ViewInflater.inflate(context as Activity, R.layout.fragment_feed, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isHomepageHot()) {
            FeedScrollManager.scrollAbility = null
            FeedScrollManager.detach()
            FeedScrollManager.scrollCount = 0
            FeedScrollManager.slideCount = 0
        }
        val runnable = detailDelayRunnable
        if (runnable != null) {
            val view: View? = containerLayout
            view?.removeCallbacks(runnable)
        }
        setFeedIdleTaskEnabled(false)
        playerEngine?.removePlayList(pageKey)
        CreativeRecordApiImpl.getInstance().removeRecordListener(recordListener)
        if (!PlayProgressConfig.isEnabled() && !playerReleased) {
            playerEngine?.destroy()
            PlayerInitState.players.clear()
            playerReleased = true
        }
        if (feedTypeEnum == FeedType.RECOMMEND_FEED) {
            MainPlayerHolder.playerRef = null
        }
        val activity = activity
        if (activity != null) {
            val listener = activityListener
            val refs = AwemeProviderRegistry.providers[activity.hashCode().toString()]
            if (refs != null) {
                var found: WeakReference<AwemeProvider>? = null
                for (ref in refs) {
                    if (ref.get() == listener) {
                        found = ref
                    }
                }
                if (found != null) {
                    refs.remove(found)
                }
            }
        }
        refreshTracker?.reset()
        EventBus.unregister("lynx_update_aweme_stat", awemeStatObserver)
        EventBus.unregister("update_current_aweme", updateAwemeObserver)
        if (feedAdapter != null) {
            val adapter = feedAdapter!!
            if (!adapter.holdersByAwemeId.isEmpty()) {
                for ((_, value) in adapter.holdersByAwemeId) {
                    if (value is VideoViewHolder) {
                        value.videoPlayView.release()
                    }
                }
            }
        }
        val currentActivity = this.activity
        if (FloatWindowManager.window != null) {
            FloatWindowManager.dismiss(currentActivity)
        }
        val observer = shareFinishObserver ?: return
        EventBus.unregister("share_video_finish", observer)
        shareFinishObserver = null
        closeClearMode(this, true)
        resetPlaySpeed()
        if (feedTypeEnum == FeedType.RECOMMEND_FEED) {
            SpecActServiceImpl.getInstance().clearPanelListener()
        }
        CurrentAwemeHolder.release(CurrentAwemeHolder.previous)
        CurrentAwemeHolder.release(CurrentAwemeHolder.current)
        if (ExperimentFlags.has(64)) {
            playerCallback!!.release()
            playerEngine!!.setPlayerListener(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (SimListConfig.isEnabled()) {
            simList?.release()
        } else if (PlayerPoolConfig.isEnabled()) {
            playerEngine!!.getSimContext().release(pageKey)
        }
        if (feedAdapter != null) {
            val adapter = feedAdapter!!
            if (!adapter.holdersByAwemeId.isEmpty()) {
                for ((_, value) in adapter.holdersByAwemeId) {
                    value.onViewDestroyed()
                }
            }
        }
        val aweme = getCurrentAweme()
        if (aweme != null && context != null) {
            val aid = aweme.aid
            val progressInfo = playerEngine!!.getProgressInfo()
            PlayEndReporter.reportOnExit(aweme, aid, progressInfo?.getCurrentPosition() ?: 0L, playCountSinceAd + 1)
        }
        var found: WeakReference<AbsFeedFragment>? = null
        for (ref in FeedFragmentRegistry.getFragments()) {
            if (ref.get() == this) {
                found = ref
            }
        }
        FeedFragmentRegistry.getFragments().remove(found)
    }

    override fun onPause() {
        super.onPause()
        val activity: Context? = activity
        if (activity != null && DialogStateChecker.of(activity).isShowing("permission_dialog")) {
            return
        }
        pausePlay()
        if (ColdBootConfig.isEnabled()) {
            ColdBootState.isLaunching = false
        }
        val aweme = getCurrentAweme()
        if (aweme != null) {
            val aid: String? = aweme.aid
            if (aid != null) {
                WatchTimeTracker.onPause(aid)
            }
        }
        if (feedTypeEnum == FeedType.RECOMMEND_FEED) {
            NewUserFeedSignalService.getInstance().onFeedPause()
        }
    }

    override fun onStart() {
        super.onStart()
        if (PanelVisibility.of(requireActivity()).isFullScreenPanelShowing()) {
            return
        }
        EventBus.register("comment_count", commentCountObserver)
        EventBus.register("remove_aweme", removeAwemeObserver)
        EventBus.register("open_messages", openMessagesObserver)
        if (feedTypeEnum == FeedType.DETAIL_FEED) {
            updateDebugInfo()
        } else if (isPageShowing && !AccountManager.getInstance().isLogin()) {
            updateDebugInfo()
        }
        isStarted = true
        ComplianceApi.getInstance().setListener(_5Cv(this, 308))
        if (pendingDelete) {
            removeAwemeById(pendingDeleteAid)
            pendingDelete = false
        }
    }

    override fun onStop() {
        super.onStop()
        val runnable = pendingRunnable
        if (runnable != null) {
            containerLayout!!.removeCallbacks(runnable)
            pendingRunnable = null
        }
        EventBus.unregister("comment_count", commentCountObserver)
        EventBus.unregister("remove_aweme", removeAwemeObserver)
        EventBus.unregister("open_messages", openMessagesObserver)
        isStarted = false
        ComplianceApi.getInstance().setListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        view.findViewById<View?>(R.id.cw6)?.let { backView = it }
        feedTypeEnum = getFeedType()
        putStringAbility("enter_from", getEnterFrom())
        ConfigCenterHolder.INS.enterFrom = getPageName()
        val feedType = feedTypeEnum
        feedStateTracker = FeedPositionStateTracker(feedType)
        containerLayout = view.findViewById<View>(R.id.cme) as ViewGroup?
        val pager = view.findViewById<View>(R.id.d24) as AdapterBase
        pager.pageScrollHelper = PagerScrollHelper(feedContext)
        feedPager = pager
        emptyView = view.findViewById<View>(R.id.brs)!! as ViewStub
        val disablePreloadOpt: Boolean = if (PagerConfig.isEnabled()) {
            PagerConfig.disablePreload.value as Boolean
        } else {
            LayeredConfigManager.ensureInit()
            LayeredConfigManager.getBoolean(true, "disable_view_pager_preload_opt", false)
        }
        if (disablePreloadOpt) {
            preloadOptEnabled = true
            preloadDelay = (PagerConfig.preloadDelay.value as Number).toLong()
            val delayedPager = feedPager!!
            delayedPager.delayPopulate = true
            delayedPager.populateOffset = 0
        }
        if (PagerConfig.isFlingOptEnabled()) {
            feedPager!!.flingOptEnabled = true
        }
        val settlePager = feedPager!!
        val maxSettleDuration: Int = if (PagerConfig.isEnabled()) {
            (PagerConfig.maxSettleDuration.value as Number).toInt()
        } else {
            LayeredConfigManager.ensureInit()
            LayeredConfigManager.getInt(true, "ultra_lite_max_settle_duration_2", 600)
        }
        settlePager.maxSettleDuration = maxSettleDuration
        feedPager!!.touchSlopValue = (TouchSlopConfig.value.value as Number).toInt()
        maskView = view.findViewById(R.id.cwc)
        bottomMaskView = view.findViewById(R.id.bp6)
        refreshLayout = view.findViewById<View>(R.id.cks) as FeedRefreshLayout
        loadMoreLayout = view.findViewById<View>(R.id.c_h) as FeedLoadMoreLayout
        coverImage = view.findViewById<View>(R.id.bzi) as ImageView?
        view.findViewById<View>(R.id.bzr)
        loadingImageView = view.findViewById<View>(R.id.bzs) as ImageView?
        view.findViewById<View>(R.id.bzq)
        val feedSeekBar = view.findViewById<View>(R.id.d1g) as SeekBarHost?
        seekBar = feedSeekBar
        if (feedSeekBar != null) {
            val params = feedSeekBar.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                params.bottomMargin = MathUtils.round(UnitUtils.dp(Integer.valueOf(BottomTabConfig.getTabHeightDp() - 9)))
                feedSeekBar.layoutParams = params
            }
            feedSeekBar.y = feedSeekBar.y - DensityUtils.dip2Px(context, 2.5f)
        }
        val container: View
        if (useActivitySeekBarContainer()) {
            val hostActivity: Activity? = activity
            var content: View? = null
            if (hostActivity != null) {
                content = hostActivity.findViewById(android.R.id.content)
            }
            container = content!!.findViewById<View>(R.id.ca1)!!
        } else {
            container = view
        }
        seekBarContainer = container as ViewGroup?
        bindSeekBar()
        val progressLayout = view.findViewById<View>(R.id.d1h) as RelativeLayout?
        val durationText = view.findViewById<View>(R.id.bug) as TextView?
        val currentText = view.findViewById<View>(R.id.cwd) as TextView?
        progressBarController = ProgressBarController(seekBar, progressLayout, durationText, currentText, ProgressBarCallback(this))
        if (SurveyFrequencySettings.enabled) {
            surveyView = view.findViewById<View>(R.id.cme) as SurveyView?
        }
        if (!hasPlayedFirst) {
            ServiceHolder.instance.start("method_create_player_kit_duration", false)
        }
        ViewPrefetcher.prefetch(_5Ct(this, 439))
        if (SimListConfig.isEnabled()) {
            val listConfig = SimListConfigBuilder()
            listConfig.key = pageKey
            listConfig.player = playerEngine
            listConfig.listName = "LIST_ONE"
            simList = SimKitProvider.get().getListFactory().create(listConfig)
        } else if (PlayerPoolConfig.isEnabled()) {
            playerEngine!!.getSimContext().create(pageKey)
        }
        if (feedTypeEnum == FeedType.RECOMMEND_FEED) {
            val player = playerEngine
            if (MainPlayerHolder.playerRef != null) {
                LogcatLogger.log(6, "ability_refactor", "player already set, change instance")
            }
            LogcatLogger.logInfo("ability_refactor", "injected player instance")
            MainPlayerHolder.playerRef = WeakReference(player)
        }
        if (!hasPlayedFirst) {
            ServiceHolder.instance.end("method_create_player_kit_duration", false)
        }
        if (PlayerTypeConfig.get() == 1 || PlayerTypeConfig.get() == 2) {
            CreativeRecordApiImpl.getInstance().addRecordListener(recordListener)
        }
        val adapter = createAdapter()
        feedAdapter = adapter
        feedPager!!.setAdapter(adapter)
        val hostActivity = activity
        if (hostActivity != null) {
            val listener = activityListener
            val key = hostActivity.hashCode().toString()
            val map: ConcurrentHashMap<String, MutableSet<WeakReference<AwemeProvider>>> = AwemeProviderRegistry.providers
            var set = map[key]
            if (set == null) {
                set = CopyOnWriteArraySet()
                map[key] = set
            }
            var notRegistered = true
            for (ref in set) {
                if (ref.get() == listener) {
                    notRegistered = false
                }
            }
            if (notRegistered) {
                set.add(WeakReference(listener))
            }
        }
        val splitPopulate: Boolean = if (PagerConfig.isEnabled()) {
            PagerConfig.splitPopulate.value as Boolean
        } else {
            LayeredConfigManager.ensureInit()
            LayeredConfigManager.getBoolean(true, "viewpager_populate_split_opt", false)
        }
        if (splitPopulate) {
            feedPager!!.splitPopulate = true
        }
        feedPager!!.preloadCount = (OffscreenConfig.value.value as Number).toInt()
        if (SimKitState.enabled) {
            feedPager!!.tag = "SIM_KIT_VIDEO_CONTAINER_LIST_TAG"
        }
        refreshLayout.targetView = feedPager
        val listenerPager = feedPager!!
        val listenerAdapter = feedAdapter
        listenerPager.addPageChangeListener(FeedPageChangeListener(this, this, listenerAdapter))
        feedPager!!.addOnLayoutChangeListener(FeedLayoutChangeListener(this))
        if (PagerConfig.isFlingOptEnabled()) {
            feedPager!!.flingStartListener = PagerFlingStartListener(this)
            feedPager!!.flingEndListener = PagerFlingEndListener(this)
        }
        ScrollFpsMonitor.of(getMonitorLabel()).attach(feedPager)
        refreshLayout.refreshListener = FeedRefreshListener(this)
        val refreshBase: FeedRefreshLayout = refreshLayout
        val startOffset = DensityUtils.dip2Px(activity, 49.0f).toInt()
        val endOffset = DensityUtils.dip2Px(activity, 113.0f).toInt()
        refreshBase.startOffset = startOffset
        refreshBase.endOffset = endOffset
        refreshBase.useCustomOffset = true
        refreshBase.updateOffsets()
        refreshBase.isAnimating = false
        loadMoreLayout.loadMoreListener = FeedLoadMoreListener(this)
        loadMoreLayout.stateListener = FeedLoadStateListener(this)
        loadMoreLayout.onLoadFinished()
        val loadMore = loadMoreLayout
        val loadMorePager = feedPager
        val refresh = refreshLayout
        loadMore.pager = loadMorePager
        loadMore.refreshLayout = refresh
        val callback = FeedPlayerCallback(this)
        playerCallback = callback
        playerCallbackAdapter = PlayerCallbackAdapter(callback)
        counter = FeedPlaybackListener(this)
        if (!PlayProgressConfig.isEnabled()) {
            playerEngine!!.addListener(playerCallbackAdapter)
            playerEngine!!.addListener(counter)
        }
        RefreshStats.instance.pageName = getPageName()
        TaskExecutor.call(ACallableS4S0100000_1(this, 123))
        if (isHomepageHot()) {
            FeedScrollManager.scrollAbility = scrollStateAbility
            FeedScrollManager.attach()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
}
