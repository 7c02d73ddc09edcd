/*
 * Turns video-player callbacks for one feed fragment into feed bookkeeping. Each playback override
 * forwards the event to feedFragment.listeners and also drives ad events, ad timers and buttons,
 * viewability measurement, launch tracing, ML hooks and play-time logging. Most shared state sits
 * on feedFragment, such as playCountSinceAd, playStarted and firstFrameShown, or in process-wide
 * holders such as VideoProgressTracker, PageTypeMapper and VideoPlayState. onVideoDataReady sets
 * playStarted and may arm a 5000 ms delayed task that onBufferChanged later cancels or re-arms.
 * onVideoRenderReady handles the first frame, then runs onVideoPlayReport at once or on the next
 * animation frame. onPlayHidden opens a play-time measurement that onPlayPause2 closes and logs.
 */
package app.feed


import Y.ARunnableS2S0100000_1
import lambdas.VisibilityRunnable
import tasks.ReadRecordCallable
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.config.MRCImpressionExpConfig
import com.ss.android.ugc.aweme.BetaServiceImpl
import com.ss.android.ugc.aweme.ad.feed.button.ButtonAdColorRunnable
import com.ss.android.ugc.aweme.ad.feed.button.ButtonAdMarginRunnable
import com.ss.android.ugc.aweme.feed.commercialize.AdPreloadTask
import com.ss.android.ugc.aweme.feed.commercialize.AdShowCallback
import com.ss.android.ugc.aweme.feed.commercialize.ButtonShowAction
import com.ss.android.ugc.aweme.feed.commercialize.MrcShowCallback
import com.ss.android.ugc.aweme.feed.commercialize.PlaybackSecondsAction
import com.ss.android.ugc.aweme.feed.commercialize.Seconds15Action
import com.ss.android.ugc.aweme.feed.commercialize.Seconds2Action
import com.ss.android.ugc.aweme.feed.commercialize.Seconds6Action
import com.ss.android.ugc.aweme.feed.commercialize.ShowSecondsAction
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.hybridkit.IHeadlessLynxServiceImpl
import com.ss.android.ugc.aweme.local.test.LocalTestApi
import com.ss.android.ugc.aweme.logger.BucketedTimeComparator
import com.ss.android.ugc.aweme.logger.FirstTimeComparator
import com.ss.android.ugc.aweme.logger.SecondTimeComparator
import com.ss.android.ugc.aweme.logger.WarmBootFeedReportTask
import com.ss.android.ugc.aweme.main.MainServiceImpl
import com.ss.android.ugc.aweme.main.homepage.MainActivity
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl
import com.ss.android.ugc.aweme.service.NewUserFeedSignalService
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl
import com.ss.android.ugc.aweme.specialplus.SpecialPlusInitTask
import java.lang.ref.WeakReference
import java.util.Collections
import org.json.JSONObject

/**
 * Listens to playback events from the video player, manages ad presentation,
 * handles preloading, viewability tracking, and updates the feed state.
 */
class FeedPlaybackListener(@JvmField val feedFragment: AbsFeedFragment) : BannerHost {
    /**
     * Cleared in onVideoDataReady and set in onVideoRenderReady. Once it is true, onBufferChanged
     * cancels the pending delayed task on any buffer change, not just when buffering ends.
     */
    var renderReady = false
    /**
     * Built in init with this listener. onPlayResume2 hands it to AccountServiceDelegate on every
     * resume.
     */
    val playbackHelper: LoginFeedPlaybackListener
    /**
     * While true, neither onVideoDataReady nor onBufferChanged posts the delayed task.
     */
    var playDelayed = false
    /**
     * Cached so that the instance posted to BrightnessManager.mainHandler is the same one later
     * passed to removeCallbacks.
     */
    var delayedPlayTask: Runnable? = null

    init {
        playbackHelper = LoginFeedPlaybackListener(this)
    }

    /**
     * Creates the runnable on first use and reuses it after that. Handler.removeCallbacks matches
     * by identity, so a new instance per post could not be cancelled by onBufferChanged.
     */
    private fun obtainDelayedPlayTask(): Runnable {
        var task = delayedPlayTask
        if (task == null) {
            task = ARunnableS2S0100000_1(this, 211)
            delayedPlayTask = task
        }
        return task
    }

    /**
     * Returns null for a null id. It tries the current aweme first, because that is the usual
     * match on pause and hide events, and falls back to the fragment's lookup otherwise.
     */
    private fun findAwemeById(id: String?): Aweme? {
        if (id == null) {
            return null
        }
        val currentAweme = feedFragment.getCurrentAweme()
        if (currentAweme != null && id == currentAweme.aid) {
            return currentAweme
        }
        return feedFragment.findAweme(id)
    }

    /**
     * Counts completions only when the current holder is a VideoViewHolder. Both counters are
     * incremented before they are read, so the first completion after a reset gives
     * playCountSinceAd 1, and the share-flip trigger fires when completeCount reaches 2.
     */
    override fun onPlayComplete(id: String, errorCode: Int) {
        val holder = feedFragment.getCurrentHolder(false)
        if (holder is VideoViewHolder) {
            feedFragment.completeCount = feedFragment.completeCount + 1
            feedFragment.playCountSinceAd = feedFragment.playCountSinceAd + 1
            if (feedFragment.completeCount == 2) {
                ShareStateHelper.handleAwemeEvent(
                    ShareFlipTrigger.VideoPlayCompleted,
                    feedFragment.getCurrentAweme()
                )
            }
            val awemeHolder: VideoViewHolder = holder
            // Gives the presenter the post-increment play count. shouldShowMask and the mask
            // checks below compare against this count.
            awemeHolder.adPresenter.adState = feedFragment.playCountSinceAd
            val currentAweme = feedFragment.getCurrentAweme()
            if (currentAweme != null && currentAweme.isAd()) {
                val ctx = feedFragment.context
                if (ctx != null) {
                    // Report AD end play
                    val playerInfo = feedFragment.playerEngine!!.getPlayerInfo()
                    val duration = playerInfo?.getDuration() ?: 0L
                    val playOrder = feedFragment.playCountSinceAd
                    val rawAd = currentAweme.awemeRawAd
                    if (rawAd != null) {
                        val context = HashMap<String, Any>()
                        context["play_order"] = playOrder
                        if (currentAweme.awemeRawAd.reshowAd) {
                            context["is_reshow"] = 1
                        }
                        // The aweme's own video length takes precedence over the player duration.
                        // For example, videoLength 15000 is reported as duration 15000. A missing
                        // video gives 0, so the player's duration is sent instead. The percent is
                        // still computed from the player duration against videoLength.
                        val videoLength =
                            if (currentAweme.video != null) currentAweme.video.videoLength else 0
                        val actualDuration = if (videoLength != 0) videoLength.toLong() else duration
                        val percent = AdPlayReporter.computePercent(duration, videoLength)
                        val event = AdEventFactory.create("draw_ad", "over", rawAd)
                        event.addParam("duration", actualDuration)
                        event.addParam("video_length", videoLength)
                        event.addParam("percent", percent)
                        event.addAllAdExtra(context)
                        event.send()
                        // The play_over tracking URLs are hit only when AdHelper.isAd also holds.
                        // The draw_ad "over" event above is sent for any aweme with a raw ad.
                        if (AdHelper.isAd(currentAweme)) {
                            UrlTracker.track(
                                "play_over",
                                rawAd.playOverTrackUrlList,
                                rawAd.creativeId,
                                rawAd.logExtra
                            )
                        }
                    }
                    // When no mask follows, this reports the replay that starts now, so the order
                    // is count + 1. After the first completion, playCountSinceAd is 1 and the play
                    // is reported as 2.
                    if (!awemeHolder.adPresenter.shouldShowMask(holder.boundAweme, feedFragment.playCountSinceAd)) {
                        AdPlayReporter.reportAdPlay(ctx, currentAweme, feedFragment.playCountSinceAd + 1)
                    }
                }
                // Open measurement
                val curHolder = feedFragment.getCurrentHolder(false)
                val curCtx = feedFragment.context
                if (feedFragment.isAdCheckEnabled && curHolder is VideoViewHolder && curCtx != null) {
                    val mgr = MeasurementState.omSdkManager
                    if (mgr != null) {
                        mgr.onPlayComplete(currentAweme, curCtx, curHolder.getView(), feedFragment.playCountSinceAd)
                    }
                }
                // Ad tracker
                val tracker = VideoProgressTracker.getInstance()
                val order = feedFragment.playCountSinceAd
                LogcatLogger.logInfo("AdOM onPlayComplete ")
                // Order 1 means this is the first completion since the counter was reset. Both
                // progress arguments are the same current position, which closes out the tracked
                // progress.
                if (order == 1) {
                    AdTimingLogger.log("complete")
                    val complPos = CurrentPositionProvider.getPosition(null)
                    tracker.onProgress(complPos, complPos)
                }
                // Advances the loop count and clears all three playback flags, so the tracker
                // starts the next loop from a neutral state.
                tracker.progressState = tracker.progressState + 1
                tracker.isPlaying = false
                tracker.isPaused = false
                tracker.isCompleted = false
            }
            // Acts only when the completed id is the holder's bound aweme. A completion for
            // another item never opens an overlay on the visible one.
            if (TextUtils.equals(
                    id,
                    if (holder.boundAweme != null) holder.boundAweme.aid else null
                ) && holder.boundAweme != null
            ) {
                // A mask is considered only after at least one completion and when the presenter
                // agrees for the current count.
                if (feedFragment.playCountSinceAd > 0 && awemeHolder.adPresenter.shouldShowMask(
                        holder.boundAweme,
                        feedFragment.playCountSinceAd
                    )
                ) {
                    val adPresenter = awemeHolder.adPresenter
                    if (AdHelper.isAd(adPresenter.aweme)) {
                        PanelLauncher.holder.getSession()
                        // No end-of-play overlay is shown while any half-screen panel is open.
                        if (!HalfScreenPanelLauncher.isAnyPanelOpen()) {
                            // Chooses between clean mode and a popup. With action info and card
                            // type 13, clean mode is tried first: if it is entered, the card is
                            // hidden and the result is null. Otherwise a popup is shown. Without
                            // action info, DEFAULTS.isEnabled gates the same card-type-13 path,
                            // and reading a failing flag counts as disabled, which leads straight
                            // to the popup.
                            val toShown = run {
                                if (AdHelper.getAdActionInfo(adPresenter.aweme) != null) {
                                    if (AdHelper.hasCardType13(adPresenter.aweme)) {
                                        if (!FeedAdPresenter.enterCleanMode(adPresenter)) {
                                            return@run FeedAdPresenter.showPopUp(adPresenter)
                                        }
                                        awemeHolder.adPresenter.hideCardForAd = true
                                        return@run null
                                    } else {
                                        return@run FeedAdPresenter.showPopUp(adPresenter)
                                    }
                                } else {
                                    val enabled = try {
                                        ConstantsHolder.DEFAULTS.isEnabled
                                    } catch (ex: Exception) {
                                        false
                                    }
                                    if (!enabled) {
                                        return@run FeedAdPresenter.showPopUp(adPresenter)
                                    }
                                    if (AdHelper.hasCardType13(adPresenter.aweme)) {
                                        if (!FeedAdPresenter.enterCleanMode(adPresenter)) {
                                            return@run FeedAdPresenter.showPopUp(adPresenter)
                                        }
                                        awemeHolder.adPresenter.hideCardForAd = true
                                        return@run null
                                    }
                                    return@run FeedAdPresenter.showPopUp(adPresenter)
                                }
                            }
                            // A null result means clean mode already hid the card. Only a popup
                            // that reports true sets hideCardForAd here.
                            if (toShown == true) {
                                awemeHolder.adPresenter.hideCardForAd = true
                            }
                        }

                    }
                }
            }
        }
        // Specialized behaviors per feed type
        if (feedFragment.feedTypeEnum == FeedType.RECOMMEND_FEED
            || feedFragment.feedTypeEnum == FeedType.FOLLOW_FEED
            || feedFragment.feedTypeEnum == FeedType.FRIENDS_FEED
        ) {
            // Marks the aweme as shown only for the recommend, follow and friends feeds.
            SpecActServiceImpl.getInstance().markAwemeShown(feedFragment.getCurrentAweme())
        }
        // Autoscroll handling
        val mgr = AutoScrollManager.INSTANCE
        val myAweme = feedFragment.getCurrentAweme()
        val autoAweme = AutoScrollManager.getCurrentAweme()
        // If the autoscroll aweme is an ad and the setting equals 1, nothing scrolls. If that ad
        // is still playing while autoscroll is in START state, the timer pauses and the next
        // scroll is scheduled instead of moving now. Otherwise, any non-photo-mode current aweme,
        // or a null one, triggers an immediate attempt to scroll.
        run {
            if (autoAweme != null && autoAweme.isAd()) {
                if ((AutoScrollAdSetting.setting.value as Number).toInt() == 1) {
                    return@run
                }
                val player = AutoScrollManager.pagePlayer
                if (player != null && player.isPlaying && AutoScrollManager.state == AutoScrollState.AUTO_SCROLL_STATE_START) {
                    val timer = AutoScrollManager.timer
                    timer?.pause()
                    mgr.scheduleNextScroll()
                    return@run
                }
            }
            if (myAweme == null || !myAweme.isPhotoMode()) {
                mgr.tryAutoScrollNext()
            }
        }
        // Listeners are told only after the internal ad and autoscroll handling above has run.
        for (listener in feedFragment.listeners) {
            listener.onPlayComplete(id, errorCode)
        }
        if (!JankSwitch.isEnabled()) {
            JankDataManagerHolder.getInstance().reset()
        }
        // Check if aweme changed for reporting
        val curAweme = feedFragment.getCurrentAweme()
        // A finish is reported only when the current aweme differs from the one remembered at the
        // previous completion. Looping the same item therefore reports once. The weak reference is
        // replaced on every call, even for photo-mode or null awemes, and does not keep the aweme
        // alive.
        if (curAweme != null && !curAweme.isPhotoMode()) {
            val last = if (PlayedAwemeHolder.lastAwemeRef != null) PlayedAwemeHolder.lastAwemeRef.get() else null
            if (curAweme != last) {
                feedFragment.reportVideoPlayFinish(curAweme, id)
            }
        }
        PlayedAwemeHolder.lastAwemeRef = WeakReference(curAweme)
    }

    override fun onPlayTick(id: String, position: Long, duration: Int) {}

    /**
     * Listeners receive every tick. The feed state listener receives progress only while
     * skipProgress is false.
     */
    override fun onPlayTimeUpdate(id: String, position: Long, total: Long) {
        for (listener in feedFragment.listeners) {
            listener.onPlayTimeUpdate(id, position, total)
        }
        if (!feedFragment.skipProgress) {
            val state = feedFragment.feedStateListener
            state?.onProgress(position, total)
        }
    }

    override fun onPlayStartRequested(id: String, error: PlayError?, callback: PlaySessionParams?) {
        // The uptime is stored before the async init starts. onVideoPlayReport later stores a
        // matching end time on the same holder.
        OfflineResourceManagerHolder.instance.lastStartTime = SystemClock.uptimeMillis()
        OfflineResourceManagerHolder.instance.initAsync()
        for (listener in feedFragment.listeners) {
            listener.onPlayStartRequested(id, error, callback)
        }
    }

    /**
     * Called when video data is available, before the first frame. It forwards to listeners,
     * reports a monitor scene and sets playStarted. It also resets renderReady, so onBufferChanged
     * treats the item as not yet rendered.
     */
    override fun onVideoDataReady(id: String, callback: PlaySessionParams?) {
        for (listener in feedFragment.listeners) {
            listener.onVideoDataReady(id, callback)
        }
        val trackParams = LinkedHashMap<String, Any>()
        trackParams["monitor_scene"] = "scene_video_data"
        trackParams["vv_code"] = 530
        FeedDataReporter.report(trackParams)
        feedFragment.playStarted = true
        renderReady = false
        // Arms the delayed task 5000 ms ahead only when the fragment is attached, the feature flag
        // is off and playDelayed is false. onBufferChanged removes it when buffering ends or after
        // render.
        if (feedFragment.context != null && !ConfigUtils.isFeatureEnabled()
            && !playDelayed
        ) {
            val handler = BrightnessManager.mainHandler
            handler.postDelayed(obtainDelayedPlayTask(), 5000L)
        }
        val currentAweme = feedFragment.getCurrentAweme()
        if (currentAweme != null) {
            val mode = feedFragment.feedTypeEnum!!.key
            val page = feedFragment
            // Replaces the weak page reference only when it is missing or points at a different
            // fragment, so repeated calls on the same page allocate nothing.
            if (page != null && (PageHolder.pageRef == null || PageHolder.pageRef.get() !== page)
            ) {
                PageHolder.pageRef = WeakReference<AbsFeedFragment?>(page)
            }
            val config = PageHolder.defaultConfig
            if (ListenerFlag.enabled) {
                val ml = MLServiceProvider.getMLService()
                ml.onPlayPrepare(currentAweme, mode, config)
            }
            // This wall-clock start is used by onVideoRenderReady to compute firstFrameDuration
            // for the same aid.
            if (PowerSettings.isActive() && feedFragment.feedTypeEnum == FeedType.RECOMMEND_FEED) {
                val store = SequentialFeatureStore.get(currentAweme.aid)
                store.startPlayingTimestamp = System.currentTimeMillis()
            }
        }
        if (feedFragment.feedTypeEnum == FeedType.RECOMMEND_FEED
            || feedFragment.feedTypeEnum == FeedType.FOLLOW_FEED
            || feedFragment.feedTypeEnum == FeedType.FRIENDS_FEED
        ) {
            SpecActServiceImpl.getInstance().enterForegroundState()
        }
    }

    /**
     * Runs when the first frame is ready to render. It marks the holder and the listener as
     * rendered, then does launch tracing, analytics, ad timers and buttons, MRC impression, and
     * finally the play report.
     */
    override fun onVideoRenderReady(id: String, cacheInfo: CacheInfo?) {
        val holder = feedFragment.getCurrentHolder(false)
        if (holder is VideoViewHolder) {
            holder.videoReady = true
        }
        feedFragment.prepareStats()
        renderReady = true
        val trackParams = LinkedHashMap<String, Any>()
        trackParams["monitor_scene"] = "scene_other"
        trackParams["video_has_render_ready"] = 1
        FeedDataReporter.report(trackParams)
        // first feed check
        if (!feedFragment.firstFrameShown) {
            if (ServiceHolder.tracer.hasMark("feed_ui_to_video")
                && !ServiceHolder.tracer.isMarked("feed_ui_to_video")
            ) {
                ServiceHolder.tracer.recordMark(
                    "feed_ui_to_video",
                    SystemClock.uptimeMillis(),
                    false
                )
            }
            ServiceHolder.tracer.finish("feed_cache_player_kit_to_video")
            if (!ServiceHolder.tracer.hasMark("feed_video_duration")) {
                ServiceHolder.tracer.recordFlag("feed_video_duration", false)
            }
        }
        // The posted flag ensures the placeholder task is posted once, 5000 ms later, while the
        // system_launch monitor runs.
        if (MonitorManager.isMonitoring("system_launch")) {
            val task = MonitorManager.placeholderTask
            if (!task.posted) {
                task.posted = true
                MainLooperPoster.postDelayed2(task, 5000L)
            }
        }
        val launchMon = "system_launch_feed_to_first_frame"
        // Hands over from the feed-to-first-frame monitor to the after-first-frame monitor, and
        // sets the cold-launch stage to 2.
        if (MonitorManager.isMonitoring(launchMon) && MonitorManager.canStart(
                "system_launch_after_first_frame"
            )
        ) {
            MonitorManager.finishMonitor(launchMon, null)
            MonitorManager.startMonitor("system_launch_after_first_frame")
            ColdLaunchProgress.launchStage = 2
            for (cb in ColdLaunchProgress.listeners) {
            }
        }
        feedFragment.renderStarted = true
        val pageType = PageTypeMapper.pageNameToCode(
            feedFragment.getPageName()
        )
        val aweme = feedFragment.getCurrentAweme()
        if (aweme != null) {
            var awemeId = aweme.aid
            var position: Int
            // A failing position lookup is reported as position -1 instead of aborting the
            // callback.
            try {
                position = feedFragment.getAwemePosition(awemeId)
            } catch (t: Throwable) {
                position = -1
            }
            // Taken from cacheInfo.awemeId. An empty string stands in when cacheInfo or its id is
            // null.
            var renderCategory: String? = ""
            if (cacheInfo != null) {
                renderCategory = cacheInfo.awemeId
            }
            if (renderCategory == null) {
                renderCategory = ""
            }
            val videoType = aweme.awemeType
            val requestId = feedFragment.getRequestIdForAid(awemeId)
            val author = aweme.author
            val followStatus = if (author != null) author.followStatus else -1
            val followerStatus = if (author != null) author.followerStatus else -1
            if (PageTypeMapper.sharedInstance == null) {
                PageTypeMapper.sharedInstance = ThrottledTask()
            }
            // Both branches give the aid's string, so eventId carries the aweme id.
            var eventId = if (TextUtils.equals(renderCategory, aweme.aid)) renderCategory else aweme.aid
            val builder = AnalyticsEventParamsBuilder()
            builder.eventName = eventId
            builder.sceneType = 1
            builder.level = followStatus
            builder.extra = followerStatus
            builder.count = videoType
            if (!TextUtils.isEmpty(PageTypeMapper.currentPage)
                && !TextUtils.isEmpty(null)
            ) {
                builder.sessionId = PageTypeMapper.currentPage
                builder.userId = null
                if (!TextUtils.isEmpty(PageTypeMapper.previousPage)) {
                    builder.referrer = PageTypeMapper.previousPage
                }
            }
            // Stored so the next render can compare against this one.
            PageTypeMapper.currentPage = eventId
            // Position fields are filled for page type 0, except for a second consecutive story
            // (type 11) by the same author, compared case-insensitively. For example, story by A,
            // then story by A: the second is skipped. A non-story in between resets lastIndex to
            // an empty string, so the next story by A fills again.
            if (pageType == 0 && (aweme.awemeType != 11
                        || !aweme.authorUid.equals(PageTypeMapper.lastIndex, ignoreCase = true))
            ) {
                // frameCount carries the previous item's position and bitrate the new one.
                // currentIndex then advances, so the next render sees this position as previous.
                builder.frameCount = PageTypeMapper.currentIndex
                builder.bitrate = aweme.awemePosition
                PageTypeMapper.currentIndex = aweme.awemePosition
                builder.packageName = position.toString()
                builder.appVersion = requestId
                builder.elapsedTime = PageTypeMapper.startTimestamp
                builder.foreground = aweme.isAd()
                val extra = aweme.itemDistributeSource
                builder.note = extra ?: ""
                builder.rank = aweme.mItemSourceCategory
                if (aweme.awemeType == 11) {
                    PageTypeMapper.lastIndex = aweme.authorUid
                } else {
                    PageTypeMapper.lastIndex = ""
                }
            }
            // Ads add their request info. A null adId is sent as an empty string.
            if (aweme.isAd()) {
                val app = PlayerKitAppContext.application
                AdRequestParams.fillRequestInfo(
                    app,
                    aweme.awemeRawAd.logExtra,
                    if (aweme.awemeRawAd.adId != null)
                        aweme.awemeRawAd.adId.toString()
                    else
                        "",
                    aweme.awemeRawAd.getAdExtra(),
                    builder
                )
            }
            builder.status = PageTypeMapper.normalizeCode(pageType)
            // Runs through the shared ThrottledTask, which is created lazily on the first render.
            PageTypeMapper.sharedInstance.execute(builder.toParams())
            feedFragment.playbackReporter.currentVideoId = aweme.aid
            PlaybackReporter.playOrder++
            val launchVv = feedFragment.playIndex
            val sceneId = feedFragment.getParam("enter_from")
            val pipeline = feedFragment.playbackReporter.listener
            // VideoPlayState.enabled is a one-shot skip. If it is set, it is cleared and this
            // render starts no video_play tracker. The next render starts one.
            val skipFirstFrame = VideoPlayState.enabled
            if (VideoPlayState.enabled) {
                VideoPlayState.enabled = false
            }
            if (!skipFirstFrame) {
                // Checked in order, so an ad that is also live reports "ad", and type 11 counts as
                // "story" only when it is neither ad, live nor photo mode.
                val videoType2 = if (aweme.isAd()) {
                    "ad"
                } else if (aweme.isLive()) {
                    "live"
                } else if (aweme.isPhotoMode()) {
                    "photo_mode"
                } else if (aweme.awemeType == 11) {
                    "story"
                } else {
                    "video"
                }
                // Sets paused and schedules resumeTask 5000 ms later. onPlayPause2 removes that
                // task and reports a pause when paused is set.
                VideoPlayState.paused = true
                val tracker = TrackerFactory.getTracker("video_play")
                tracker.putParam("launch_vv", launchVv.toString())
                tracker.putParam("current_video", videoType2)
                tracker.putParam("video_scene", if (sceneId != null) sceneId else "")
                tracker.setCallback(pipeline)
                tracker.start()
                MainLooperPoster.postDelayed2(VideoPlayState.resumeTask, 5000L)
            }
        }
        // A pending reset zeroes the ad play counter unless continue-play is enabled. The request
        // flag is cleared either way, so it acts once.
        if (!ContinuePlayAb.isContinuePlayEnabled() && feedFragment.resetPlayOrder) {
            feedFragment.playCountSinceAd = 0
        }
        feedFragment.resetPlayOrder = false
        // ad presentation
        val videoHolder = feedFragment.getCurrentHolder(false)
        if (videoHolder is VideoViewHolder) {
            val presenter = videoHolder.adPresenter
            val order = feedFragment.playCountSinceAd
            // The first-show path runs when needsFirstShow is set, or when autoplay is pending and
            // continue-play is off. The ad play is reported as order + 1, so order 0 reports play
            // 1.
            if (presenter.needsFirstShow || !ContinuePlayAb.isContinuePlayEnabled() && presenter.autoPlayPending
            ) {
                val a = presenter.aweme
                if (a != null && presenter.context != null && a.isAd()) {
                    AdPlayReporter.reportAdPlay(presenter.context, a, order + 1)
                    // first_play is sent once, after which AdEventReporter.enabled stays false
                    // until something sets it again.
                    if (AdEventReporter.enabled) {
                        val ev = AdEventFactory.create("draw_ad", "first_play", a.awemeRawAd)
                        ev.send()
                        AdEventReporter.enabled = false
                    }
                    EventBusHolder.provider.getBus().dispatchEvent(KeyValuePair("ad_play_event", null))
                    // Measurement tracking
                    if (presenter.omSdkEnabled) {
                        val mgr = MeasurementState.omSdkManager
                        if (mgr != null) {
                            FeedAdPresenter.configureMeasurement(presenter, mgr)
                            mgr.trackStart(presenter.aweme, presenter.context, order, presenter.videoViewHolder.playerView)
                        }
                    }
                    // Ad-specific tracking
                    val tracker = VideoProgressTracker.getInstance()
                    val awemeAd = presenter.aweme
                    val ctx = presenter.context
                    // Preloading and progress start happen only for order 0. lastProgress is set
                    // to -1 so that the progress from 0 is recorded as new.
                    if (awemeAd != null && awemeAd.isAd() && order == 0) {
                        tracker.setCurrentAweme(awemeAd)
                        TaskExecutor.execute(
                            AdPreloadTask(tracker, awemeAd, ctx),
                            ThreadPools.getExecutor(),
                            null
                        )
                        val startPos = CurrentPositionProvider.getPosition(null)
                        tracker.lastProgress = -1L
                        tracker.onProgress(0L, startPos)
                    }
                }
                // Clears the refresh flag and any timers left from the previous play before new
                // timers are scheduled.
                presenter.shouldRefresh = false
                presenter.pendingState.reset()
                // Timers
                val aw = presenter.aweme
                // All ad timers are anchored at ts, the current playback position read for this
                // aweme, and run on playbackClock.
                if (aw != null && aw.isAd()) {
                    presenter.lastTimestamp = CurrentPositionProvider.getPosition(presenter.aweme)
                    presenter.pendingState.playbackClock = CurrentPositionProvider.INSTANCE
                    val ts = presenter.lastTimestamp
                    if (AdHelper.isAdFakeAuthor(presenter.aweme)) {
                        val cc = presenter.maskController
                        if (AdHelper.isAdFakeAuthor(cc.aweme) && !cc.cardVisible) {
                            val lst = cc.listener
                            lst?.show()
                        }
                        // For fake-author ads, showSeconds below 0 schedules nothing and 0 becomes
                        // 300 ms. Otherwise it is seconds × 1000, so 3 gives 3000 ms. cancelAll
                        // runs first, so only this button timer is pending at that point.
                        val delaySec = AdHelper.getAdActionInfo(presenter.aweme).showSeconds
                        if (delaySec >= 0) {
                            presenter.pendingState.cancelAll()
                            val delayMs = if (delaySec == 0) 300 else delaySec * 1000
                            val t = AdTimerBuilder()
                            t.setStart(ts)
                            t.delayMs = delayMs
                            t.callback = ButtonShowAction(presenter)
                            t.repeatable = false
                            presenter.pendingState.schedule(t.build())
                        }
                    }
                    // Each milestone timer is scheduled only when ts is already at or past its
                    // threshold. With ts 7000, the 2 s and 6 s timers are scheduled but the 15 s
                    // timer is not.
                    if (ts >= 2000L) {
                        val t2 = AdTimerBuilder()
                        t2.setStart(ts)
                        t2.delayMs = 2000
                        t2.callback = Seconds2Action(presenter)
                        t2.repeatable = true
                        presenter.pendingState.schedule(t2.build())
                    }
                    if (ts >= 6000L) {
                        val t6 = AdTimerBuilder()
                        t6.setStart(ts)
                        t6.delayMs = 6000
                        t6.callback = Seconds6Action(presenter)
                        t6.repeatable = true
                        presenter.pendingState.schedule(t6.build())
                    }
                    if (ts >= 15000L) {
                        val t15 = AdTimerBuilder()
                        t15.setStart(ts)
                        t15.delayMs = 15000
                        t15.callback = Seconds15Action(presenter)
                        t15.repeatable = true
                        presenter.pendingState.schedule(t15.build())
                    }
                    // Playback seconds tracking
                    if (presenter.aweme != null && presenter.aweme.isAd() && !ListUtils.isEmpty(
                            presenter.aweme.awemeRawAd.playbackSecondsTrackList
                        )) {
                        for (i in 0 until presenter.aweme.awemeRawAd.playbackSecondsTrackList.size) {
                            val track = presenter.aweme.awemeRawAd.playbackSecondsTrackList[i]
                            // Each tracked second is capped at ts. A track at 3 s with ts 1000
                            // gets a delay of 1000, and one at 0.5 s with ts 1000 gets 500.
                            val trackDelay = Math.min((track.seconds * 1000).toLong(), ts).toInt()
                            val tt = AdTimerBuilder()
                            tt.setStart(ts)
                            tt.delayMs = trackDelay
                            tt.callback = PlaybackSecondsAction(presenter, track)
                            tt.repeatable = true
                            presenter.pendingState.schedule(tt.build())
                        }
                    }
                    // Sticker
                    val ts2 = presenter.lastTimestamp
                    if (AdHelper.hasStickerData(presenter.aweme)) {
                        val showSeconds = AdHelper.getStickerData(presenter.aweme).showSeconds
                        // A sticker with showSeconds above 0 calls cancelAll before scheduling, so
                        // every timer queued earlier in this pass is dropped. For example, 1.5 s
                        // becomes 1500 ms.
                        if (!(showSeconds <= 0.0f)) {
                            presenter.pendingState.cancelAll()
                            val delayMs = (showSeconds * 1000.0f).toInt()
                            val as2 = AdTimerBuilder()
                            as2.setStart(ts2)
                            as2.delayMs = delayMs
                            as2.callback = ShowSecondsAction(presenter)
                            as2.repeatable = false
                            presenter.pendingState.schedule(as2.build())
                        }
                    }
                    // Timers are started only after all of them are scheduled.
                    presenter.pendingState.start()
                }
                presenter.enabledFlag.enabled = true
                // Pass the video view size to the sticker holder
                val vh = presenter.videoViewHolder
                if (vh != null && vh.videoView != null) {
                    val dv = presenter.videoViewHolder.videoView
                    val size = IntSize(dv.width, dv.height)
                    // The cast throws ClassCastException if stickerController is not an
                    // AdLynxStickerHolder. It runs only when a video view exists.
                    val holder2 = presenter.stickerController as AdLynxStickerHolder
                    holder2.callback = size
                }
                // Card show
                val a2 = presenter.aweme
                // The button card applies to web-url-only ads whose raw ad is missing, whose
                // interaction type is not 1, or whose web URL is empty, and also to card ads
                // without a URL.
                val showCard: Boolean
                if (a2 != null && (a2.awemeRawAd == null || a2.awemeRawAd.cardInteractionType != 1
                            || TextUtils.isEmpty(a2.awemeRawAd.webUrl)) && AdHelper.hasWebUrlAdOnly(presenter.aweme)
                ) {
                    showCard = true
                } else if (AdHelper.isCardAdWithoutUrl(presenter.aweme)) {
                    showCard = true
                } else {
                    showCard = false
                }
                if (showCard) {
                    val clickView = presenter.adClickView
                    // Refreshes the layout, then cancels any earlier show post before computing
                    // the new delay. ButtonAdMarginRunnable is created once and reused, so
                    // removeCallbacks can cancel it.
                    if (clickView.isAdAvailable()) {
                        clickView.refreshLayout()
                        if (!clickView.isButtonVisible) {
                            if (clickView.pendingShowRunnable != null) {
                                clickView.removeCallbacks(clickView.pendingShowRunnable)
                            }
                            val showDelay =
                                AdActionButtonView.getShowButtonDelayMs(clickView)
                            if (clickView.pendingShowRunnable == null) {
                                clickView.pendingShowRunnable = ButtonAdMarginRunnable(clickView)
                            }
                            val delayToUse = showDelay.toLong()
                            // A delay of 0 or less shows the button now. It sends button_show and
                            // othershow with refer=button, then zeroes the container's bottom
                            // margin. A positive delay posts the runnable instead.
                            if (0L >= delayToUse) {
                                if (AdHelper.isAd(clickView.awemeData)
                                    && !clickView.isButtonVisible
                                ) {
                                    if (clickView.awemeData != null) {
                                        val e1 = AdEventFactory.create("draw_ad", "button_show", clickView.awemeData!!.awemeRawAd)
                                        e1.send()
                                        val e2 = AdEventFactory.create("draw_ad", "othershow", clickView.awemeData!!.awemeRawAd)
                                        e2.addParam("refer", "button")
                                        e2.send()
                                    }
                                }
                                if (clickView.containerView != null) {
                                    val lp = clickView.containerView!!.layoutParams as ViewGroup.MarginLayoutParams
                                    lp.bottomMargin = 0
                                    clickView.containerView!!.layoutParams = lp
                                }
                            } else {
                                clickView.postDelayed(clickView.pendingShowRunnable, delayToUse - 0L)
                            }
                        }
                        // Color transition
                        if (clickView.isDownloadMode()
                            && !AdActionButtonView.isLoadingState(clickView)
                            && !clickView.colorApplied
                        ) {
                            val bgDelay: Int
                            if (clickView.awemeData != null
                                && clickView.awemeData!!.isAd()
                                && clickView.awemeData!!.awemeRawAd.animationType == 3
                            ) {
                                val showT =
                                    AdActionButtonView.getShowButtonDelayMs(clickView)
                                val colorT =
                                    clickView.awemeData!!.awemeRawAd.showButtonColorSeconds * 1000
                                bgDelay = Math.max(showT, colorT)
                            } else {
                                bgDelay = AdActionButtonView.getShowButtonDelayMs(clickView)
                            }
                            if (clickView.pendingHideRunnable != null) {
                                clickView.removeCallbacks(clickView.pendingHideRunnable)
                            }
                            if (clickView.pendingHideRunnable == null) {
                                clickView.pendingHideRunnable = ButtonAdColorRunnable(clickView)
                            }
                            val delayToUse = bgDelay.toLong()
                            // With no delay, the learn-more color is applied at once and
                            // colorApplied blocks a repeat. Color.parseColor throws
                            // IllegalArgumentException on an unparsable string. Otherwise
                            // ButtonAdColorRunnable is posted after bgDelay.
                            if (0L >= delayToUse) {
                                if (clickView.isDownloadMode()
                                    && !AdActionButtonView.isLoadingState(clickView)
                                ) {
                                    val bgColor = AdHelper.getLearnMoreBgColor(clickView.awemeData)
                                    val argbColor = Color.parseColor(bgColor)
                                    clickView.onDimensionsMeasured(argbColor, 0)
                                    clickView.colorApplied = true
                                }
                            } else {
                                clickView.postDelayed(clickView.pendingHideRunnable, delayToUse - 0L)
                            }
                        }
                    }
                }
            }
            // Keeps the presenter's count in step with playCountSinceAd on every render.
            presenter.adState = order
            // This condition is the negation of the first-show condition above, so
            // enabledFlag.start runs when that block did not.
            if (!presenter.needsFirstShow && (ContinuePlayAb.isContinuePlayEnabled() || !presenter.autoPlayPending)) {
                presenter.enabledFlag.start()
            }
            // needsFirstShow is consumed here, so the first-show block runs once per presenter
            // until something sets it again.
            if (presenter.needsFirstShow) {
                presenter.needsFirstShow = false
            }
            // MRC impression
            val awemeMRC = presenter.aweme
            // Builds the MRC config from MRCImpressionExpConfig.list, then a second config that
            // differs only in a copied whitelist with two extra view ids. The shared list itself
            // is not modified. The show is reported with the cacheInfo id, or an empty string.
            if (awemeMRC != null && presenter.context != null
                && awemeMRC.isAd()
                && presenter.videoViewHolder != null
            ) {
                val mrcMgr = MeasurementState.mrcManager
                val srcId = if (cacheInfo != null) cacheInfo.awemeId else ""
                if (mrcMgr != null) {
                    val cfg = MRCImpressionExpConfig.list
                    val mrcConfig = MRCImpressionExpConfig(
                        180L,
                        true,
                        cfg,
                        false,
                        false,
                        true,
                        false
                    )
                    val loopInterval = mrcConfig.loopInterval
                    val enableMrc = mrcConfig.enableMRC
                    val whitelist = ArrayList(mrcConfig.viewIdWhiteList)
                    whitelist.add("gesture_deal_view")
                    whitelist.add("simplayer_api_player_view")
                    val cacheEnabled = mrcConfig.enableCacheViewId
                    val ignored = mrcConfig.enableIgnorePiv
                    val polling = mrcConfig.enablePollingOnMainThread
                    val debug = mrcConfig.isDebugMode
                    mrcMgr.setMRCImpressionExpConfig(
                        MRCImpressionExpConfig(
                            loopInterval,
                            enableMrc,
                            whitelist,
                            cacheEnabled,
                            ignored,
                            polling,
                            debug
                        )
                    )
                    mrcMgr.onAdShow(
                        presenter.aweme,
                        presenter.context,
                        "recommendFeed",
                        presenter.videoViewHolder.playerView,
                        srcId,
                        MrcShowCallback,
                        AdShowCallback
                    )
                }
            }
        }
        // Traffic & volume
        FeedCounter.count++
        TaskExecutor.execute(TrafficReportTask.INSTANCE, ThreadPools.getSerialExecutor(), null)
        // Volume is sampled here only when gate 2 is off. onPlayResume2 samples it on every
        // resume.
        if (!ExperimentGateB.check(2)) {
            feedFragment.volumeRatio = AudioVolumeHelper.getVolumeRatio()
        }
        // Closes feed_video_duration and declares feed_video_to_total before the first frame.
        // onVideoPlayReport marks feed_video_to_total.
        if (!feedFragment.firstFrameShown) {
            if (ServiceHolder.tracer.hasMark("feed_video_duration")
                && !ServiceHolder.tracer.isMarked("feed_video_duration")
            ) {
                ServiceHolder.tracer.finish("feed_video_duration", false)
            }
            if (!ServiceHolder.tracer.hasMark("feed_video_to_total")) {
                ServiceHolder.tracer.recordFlag("feed_video_to_total", false)
            }
        }
        val mainService = MainServiceImpl.getInstance()
        mainService?.resetMain()
        // With gate 2 on, the report runs on the next animation frame but is given this uptime.
        // Its marks are start + time spent inside the report. For example, render at 1000 and
        // report starting at 1016, with a mark taken at 1020, records 1004, so the frame wait is
        // excluded.
        val recordTime = SystemClock.uptimeMillis()
        val startUptime = System.currentTimeMillis()
        if (ExperimentGateB.check(2)) {
            val r1 = Runnable {
                onVideoPlayReport(id, cacheInfo, recordTime)
            }
            feedFragment.rootView!!.postOnAnimation(r1)
        } else {
            onVideoPlayReport(id, cacheInfo, SystemClock.uptimeMillis())
        }
        // Powersetting tracking
        run {
            val acurrentAweme = feedFragment.getCurrentAweme()
            if (acurrentAweme != null && PowerSettings.isActive() && feedFragment.feedTypeEnum == FeedType.RECOMMEND_FEED) {
                val storeEntry = SequentialFeatureStore.get(acurrentAweme.aid)
                val firstFrame = System.currentTimeMillis() - storeEntry.startPlayingTimestamp
                storeEntry.firstFrameDuration = firstFrame
                val pInfo = feedFragment.playerEngine!!.getPlayerInfo()
                storeEntry.isByteVc1 = pInfo.status == 1
                storeEntry.videoBitrate = feedFragment.playerEngine!!.getPlayerInfo().bitrate.toInt()
                storeEntry.videoResolution =
                    (feedFragment.playerEngine!!.getPlayerInfo().videoWidth.toString()
                        + "*"
                        + feedFragment.playerEngine!!.getPlayerInfo().videoHeight)
            }
        }
        feedFragment.feedStateListener?.onPlayStateChanged(0)
        // The list is rebuilt from the adapter's current awemes only when an adapter exists.
        val aweme2 = feedFragment.feedAdapter?.getAwemes()
        if (aweme2 != null) {
            feedFragment.onRecreateList(feedFragment.context, aweme2, feedFragment.playIndex)
        }
    }

    /**
     * Second half of the render handling, called directly or on the next animation frame.
     * Listeners receive onVideoRenderReady from here, not from onVideoRenderReady itself.
     * startUptime is the base for every timestamp below.
     */
    fun onVideoPlayReport(id: String, cacheInfo: CacheInfo?, startUptime: Long) {
        val recordTime = SystemClock.uptimeMillis()
        ServiceManager.getInstance().getService(LocalTestApi::class.java, false)
            .updateAwemeBitrateConfig(feedFragment.getCurrentAweme(), if (cacheInfo != null) cacheInfo.awemeId else null)
        for (listener in feedFragment.listeners) {
            listener.onVideoRenderReady(id, cacheInfo)
        }
        val reportParams = LinkedHashMap<String, Any>()
        reportParams["monitor_scene"] = "scene_video_play"
        reportParams["vv_code"] = 901
        FeedDataReporter.report(reportParams)
        // first feed check
        if (!feedFragment.firstFrameShown) {
            if (ServiceHolder.tracer.hasMark("feed_video_to_total") && !ServiceHolder.tracer.isMarked("feed_video_to_total")) {
                ServiceHolder.tracer.recordMark("feed_video_to_total", SystemClock.uptimeMillis() - recordTime + startUptime, false)
            }
            ServiceHolder.tracer.recordMark("feed_total", SystemClock.uptimeMillis() - recordTime + startUptime, true)
            val holder = ServiceHolder.tracer
            // Collects each traced range with non-empty key and positive endpoints, relative to
            // the tracer start. It sorts them with a bucket of span/100, where a 5000 ms span
            // gives 50. Any exception is swallowed so tracing cannot break playback.
            try {
                if (holder.enabled) {
                    val pairs = ArrayList<Triple<Long, Long, String>>()
                    val timeRanges = holder.timeRanges
                    for (entry in timeRanges.entries) {
                        if (entry.key.isEmpty() || entry.value == null) continue
                        if (entry.value.first as Long > 0L && entry.value.second as Long > 0L) {
                            pairs.add(
                                Triple(
                                    (entry.value.first as Long - holder.startTime),
                                    (entry.value.second as Long - holder.startTime),
                                    entry.key
                                )
                            )
                        }
                    }
                    if (!pairs.isEmpty()) {
                        val maxEnd = Collections.max(pairs, SecondTimeComparator.INSTANCE).secondTime
                        val minStart = Collections.min(pairs, FirstTimeComparator.INSTANCE).firstTime
                        val bucketSize = (maxEnd - minStart).toInt() / 100.0
                        Collections.sort(pairs, BucketedTimeComparator(bucketSize))
                        String.format("%1\$-42s", "trace_total")
                        for (traceEntry in pairs) {
                            String.format("%1\$-42s", traceEntry.third)
                        }
                    }
                }
            } catch (t: Throwable) {
                // ignore
            }
            // An existing user with pending feed times and no cached feed leaves without reporting
            // or resetting. If shouldReport is false or markNewUserShown returns true, it also
            // leaves without a report. Otherwise the cache or non-cache key is reported. A new
            // user reports its own key. The tracer state is cleared only after a report.
            run {
                if (!LaunchTracer.shouldRecordNewUser()) {
                    if (holder.pendingFeedTimes.isNotEmpty() && !holder.cachedFeed) {
                        for (entry in holder.pendingFeedTimes.entries) {}
                        return@run
                    }
                    if (!LaunchTracer.shouldReport(holder) || LaunchTracer.markNewUserShown()) {
                        return@run
                    }
                    if (holder.cachedFeed) {
                        LaunchTracer.report(holder, "first_feed_show_time_v3_cache")
                    } else {
                        LaunchTracer.report(holder, "first_feed_show_time_v3")
                    }
                } else {
                    LaunchTracer.report(holder, "first_feed_show_time_new_user")
                    LaunchTracer.markNewUserShown()
                }
                holder.feedStatus = 0
                holder.errorCode = 0
                holder.coldBootFeedReady = false
                holder.openSpans.clear()
                holder.pendingFeedTimes.clear()
                holder.timestamps.clear()
            }
            feedFragment.firstFrameShown = true
        }
        // Warm boot is reported once: the flag is cleared when a positive start time exists, and
        // the task gets endReportTime minus that start.
        val endReportTime = SystemClock.uptimeMillis() - recordTime + startUptime
        if (WarmBootReporter.warmBootEnabled) {
            val warmStart = WarmBootReporter.warmBootStartTime
            if (warmStart > 0L) {
                WarmBootReporter.warmBootEnabled = false
                val chain = TaskChain()
                chain.addTask(WarmBootFeedReportTask(endReportTime - warmStart))
                chain.dispatch()
            }
        }
        Lego.dispatchBootTasks()
        val lynxSvc = IHeadlessLynxServiceImpl.getInstance()
        lynxSvc?.onDestroy()
        OfflineResourceManagerHolder.instance.lastEndTime = SystemClock.uptimeMillis() - recordTime + startUptime
        CacheConfig.getCacheStrategy().onError(id)
        val awemeFinal = feedFragment.getCurrentAweme()
        UserActionTracker.logAction(awemeFinal?.aid, feedFragment.getPageName(), UserActionType.PLAY, TriStateFlag.TRUE)
        val offlineSvc = OfflineModeServiceImpl.getInstance()
        val awForOffline = feedFragment.getCurrentAweme()
        val awId = awForOffline?.aid
        feedFragment.getPageName()
        offlineSvc.openOfflineAweme(awId)
        feedFragment.getCurrentAweme()
        feedFragment.getCurrentAweme()
        // In the detail feed, when the synchronized flag is on, a new call removes the earlier
        // pending runnable and posts a fresh one 500 ms ahead. Rapid renders therefore run it
        // once. Otherwise the comment panel is preloaded immediately.
        if (feedFragment.feedTypeEnum == FeedType.DETAIL_FEED) {
            if (SynchronizedFlag.isSynchronizedFlagEnabled()) {
                val pending = feedFragment.detailDelayRunnable
                if (pending != null) {
                    feedFragment.rootView!!.removeCallbacks(pending)
                }
                val r = ARunnableS2S0100000_1(feedFragment, 215)
                feedFragment.detailDelayRunnable = r
                feedFragment.rootView!!.postDelayed(r, 500L)
            } else {
                AbsFeedFragment.preloadCommentPanel()
            }
        }
        feedFragment.postResumeTask()
        val curAwemeRD = feedFragment.getCurrentAweme()
        if (curAwemeRD != null) {
            feedFragment.bindHolderPlayback(curAwemeRD)
            val activity = feedFragment.activity
            // Special promotions
            val isNewUserPath = run {
                if (SpecialPlusState.isNewUserEnabled()) return@run true
                if (SpecialPlusState.isOldUserEnabled()) return@run true
                return@run false
            }
            if (isNewUserPath) {
                if (!SpecialPlusState.initialized) {
                    val starter = SpecialPlusInitTask.instance
                    Lego.processRegistry.runTask(starter)
                }
                // A popup is considered only if none has been shown. It also requires at least
                // 604800 s (seven days) since new_user_time, and a missing preference reads as -1,
                // which passes. Outside the start/end window the store is cleared instead.
                if (!SpecialPlusPopupInfo.isShown && !SpecialPlusStore.prefs.getBoolean("special_plus_has_shown", false)) {
                    val nowTs = SpecialPlusState.currentTimeSeconds()
                    val lastNew = SpecialPlusStore.prefs.getLong("new_user_time", -1L)
                    if (nowTs - lastNew >= 604800L) {
                        val winStart = SpecialPlusSettings.startTime
                        val winEnd = SpecialPlusSettings.endTime
                        if (winStart <= nowTs && winEnd >= nowTs) {
                            val top = ActivityStack.getTopActivity()
                            if (top is MainActivity) {
                                // For new users, show type 2 posts a different runnable, and only
                                // while hasShown is false. Any other type posts the first
                                // runnable. Posting goes to the main looper, so it runs after this
                                // callback returns.
                                if (SpecialPlusState.isNewUserEnabled()) {
                                    val midState = SpecialPlusStore.getShowType()
                                    if (midState != 2) {
                                        val looper = Looper.getMainLooper()
                                        Handler(looper).post(ARunnableS2S0100000_1(activity, 350))
                                    } else if (!SpecialPlusSettings.hasShown) {
                                        val looper = Looper.getMainLooper()
                                        Handler(looper).post(ARunnableS2S0100000_1(activity, 349))
                                    }
                                } else if (SpecialPlusState.isOldUserEnabled()) {
                                    // For old users, show types other than 1 post a runnable only
                                    // when one of the aweme's anchor ids appears in the configured
                                    // anchorIds. The labeled break stops at the first match. Type
                                    // 1 posts the other runnable while hasShown is false.
                                    val flagState = SpecialPlusStore.getShowType()
                                    if (flagState != 1) {
                                        val anchorNames = ArrayList<String>()
                                        if (curAwemeRD.anchors != null) {
                                            for (anchorStruct in curAwemeRD.anchors) {
                                                anchorNames.add(anchorStruct.id)
                                            }
                                        }
                                        val shownAnchorIds = SpecialPlusSettings.anchorIds
                                        var foundMatch = false
                                        outer@ for (anchorName in anchorNames) {
                                            for (shownId in shownAnchorIds) {
                                                if (shownId == anchorName) {
                                                    foundMatch = true
                                                    break@outer
                                                }
                                            }
                                        }
                                        if (foundMatch) {
                                            val looper = Looper.getMainLooper()
                                            Handler(looper).post(ARunnableS2S0100000_1(activity, 352))
                                        }
                                    } else if (!SpecialPlusSettings.hasShown) {
                                        val looper = Looper.getMainLooper()
                                        Handler(looper).post(ARunnableS2S0100000_1(activity, 351))
                                    }
                                }
                            }
                        } else {
                            SpecialPlusStore.clear()
                        }
                    }
                }
            }
            TransferServiceProxy.INSTANCE.addOfflineStatistics(curAwemeRD)
            // Feed pager icon badge logic
            var feedIndex: Int
            if (feedFragment is FeedRecommendFragmentMarker) {
                feedIndex = if (feedFragment.feedTypeEnum == FeedType.RECOMMEND_FEED) 1 else 3
            } else if (feedFragment is FriendsFeedFragment) {
                feedIndex = 2
            } else if (feedFragment is FeedDetailFragment) {
                feedIndex = 4
            } else {
                feedIndex = 0
            }
            val badgeConfig = PollingManager.config
            if (badgeConfig != null) {
                TaskExecutor.execute(ReadRecordCallable(badgeConfig, feedIndex, curAwemeRD, 3))
            }
            // Outside the friends feed, a current aid found in dismissedIds but not in shownIds is
            // appended to shownIds. For example, dismissed [a,b], shown [b] and current a give
            // shown [b,a]. The friend feed is then prefetched, a restart is flagged and a second
            // read with 1 is queued.
            if (feedIndex != 2) {
                val bs = PollingManager.statusData.value
                if (bs != null) {
                    var awemeIdMatch: String? = null
                    for (dismissed in bs.dismissedIds) {
                        if (curAwemeRD.aid == dismissed) {
                            awemeIdMatch = dismissed
                            break
                        }
                    }
                    if (awemeIdMatch != null && !bs.shownIds.contains(awemeIdMatch)) {
                        val dismissedIds = bs.dismissedIds
                        val newShown = UrlListUtils.plus(bs.shownIds, awemeIdMatch)
                        val newStatus = BadgeStatus(bs.visible, bs.count, dismissedIds, newShown)
                        ProfileEventSender.setIfChanged(PollingManager.statusData, newStatus)
                        val badgeConfig2 = PollingManager.config
                        badgeConfig2?.prefetchFriendFeed()
                        PollingManager.pendingRestart = true
                        val badgeConfig3 = PollingManager.config
                        if (badgeConfig3 != null) {
                            TaskExecutor.execute(ReadRecordCallable(badgeConfig3, feedIndex, curAwemeRD, 1))
                        }
                    }
                }
            }
        }
        // Only one guide flag is consumed per call, guideShown first. Either flag pauses playback.
        if (YearGuideState.guideShown) {
            YearGuideState.guideShown = false
            feedFragment.pausePlay()
        } else if (YearGuideState.pendingGuide) {
            YearGuideState.pendingGuide = false
            feedFragment.pausePlay()
        }
        // Runs once per process flag: data-saver mode is switched off when the container gate is
        // disabled but the mode is still on.
        if (!DataSaverStats.bannerShown) {
            DataSaverStats.bannerShown = true
            val saverEnabled = DataSaverContainerGate.isContainerEnabled()
            val currentSaver = DataSaverManager.isDataSaverMode()
            if (!saverEnabled && currentSaver) {
                DataSaverManager.setDataSaverMode(false)
            }
        }
        // Feed state counters
        val feedStateInst = FeedStateAccessor.getFeedState()
        val visibilityListener = feedFragment.feedVisibilityListener
        when (feedFragment.feedTypeEnum) {
            // The recommend feed bumps refreshCount and passes the new value to every listener.
            // The follow feed bumps loadCount only.
            FeedType.RECOMMEND_FEED -> {
                val counter = feedStateInst.refreshCount.incrementAndGet()
                for (fl in feedStateInst.getListeners()) {
                    fl.onHomePageEvent(counter, visibilityListener)
                }
            }
            FeedType.FOLLOW_FEED -> {
                feedStateInst.loadCount.incrementAndGet()
                for (fl in feedStateInst.getListeners()) {
                }
            }
            else -> {}
        }
        // Request ID counting
        val registry = RequestIdCounter.registry
        // Each render takes the next request counter value and hands it to every registered
        // callback.
        val counterItem = CounterItem(RequestIdCounter.counter.incrementAndGet())
        for (cb in registry.listeners) {
            cb.onRequestId(counterItem)
        }
        // hasNext is false on the last item: count 5 with index 4 gives false. Both !! operators
        // throw if the adapter or pager is null. With the synchronized flag on, the guide is shown
        // 100 ms later.
        val hasNext = feedFragment.feedAdapter!!.count - 1 != feedFragment.feedPager!!.currentIndex
        if (SynchronizedFlag.isSynchronizedFlagEnabled()) {
            val r = VisibilityRunnable(this, hasNext, 1)
            feedFragment.rootView!!.postDelayed(r, 100L)
        } else {
            GuideStorage.show(feedFragment.rootView, feedFragment.feedPager, hasNext)
        }
        // Delayed play
        if (feedFragment.hasPendingDelay && feedFragment.pendingPlayDelay) {
            feedFragment.pendingPlayDelay = false
            val delayedTask = ARunnableS2S0100000_1(this, 213)
            feedFragment.delayedPlayRunnable = delayedTask
            val dr = feedFragment.delayedPlayRunnable
            if (dr != null) {
                feedFragment.rootView!!.postDelayed(dr, feedFragment.playDelayMs)
            }
        }
        // Records the uptime of the first play only once per fragment.
        if (!feedFragment.firstPlayRecorded) {
            feedFragment.firstPlayRecorded = true
            feedFragment.firstPlayTime = SystemClock.uptimeMillis()
        }
        // One aweme_changed event is sent per change flag, carrying the current aweme, and the
        // flag is then cleared.
        if (feedFragment.awemeChanged) {
            val changed = feedFragment.getCurrentAweme()
            if (changed != null) {
                EventBusHolder.provider.getBus().dispatchEvent(KeyValuePair("aweme_changed", changed))
            }
            feedFragment.awemeChanged = false
        }
        // Page hooks
        val pageHooks = KeyedCallbackRegistry.callbacks
        // Every registered page hook runs on every render.
        if (pageHooks.size != 0) {
            for (hookCallback in pageHooks.values) {
                hookCallback()
            }
        }
        // ML notify
        val finalAweme = feedFragment.getCurrentAweme()
        if (finalAweme != null) {
            val modeKey = feedFragment.feedTypeEnum!!.key
            if (ListenerFlag.enabled) {
                val ml = MLServiceProvider.getMLService()
                ml.onPlayFirstFrame(finalAweme, modeKey)
            }
        }
        // Cleared after the first frame. onVideoDataReady and buffering can set it again, and
        // onPlayResume2 reads it to tell a resume apart from the initial load.
        feedFragment.playStarted = false
        // Extra services
        if (feedFragment.feedTypeEnum == FeedType.RECOMMEND_FEED
            || feedFragment.feedTypeEnum == FeedType.FOLLOW_FEED
            || feedFragment.feedTypeEnum == FeedType.FRIENDS_FEED
        ) {
            val inst = SpecActServiceImpl.getInstance()
            feedFragment.getCurrentAweme()
            inst.flushPendingDialogs()
        }
        if (feedFragment.feedTypeEnum == FeedType.RECOMMEND_FEED && BetaServiceImpl.getInstance() != null) {
            BetaServiceImpl.getInstance()
        }
        // Item feed preload
        val itemFeedCandidate: Fragment = feedFragment
        // The item feed is inflated only when the fragment gate is on and flag C is off. The
        // fragment's activity is passed as-is.
        if (FragmentGate.isEnabled()) {
            if (!LegoStartupExperimentFlags.isFlagC()) {
                ItemFeedPreloader.inflateItemFeed(itemFeedCandidate.activity)
            }
        }
    }

    override fun onPlayPreparing(id: String) {}

    override fun onPlayPreRender(id: String) {}

    override fun onPlayPreRenderReady(id: String) {}

    override fun onProgressTick(progress: Long) {}

    override fun onBufferingChanged(id: String, buffering: Boolean) {}

    /**
     * Forwards the stop to listeners, then notifies the ML service when an aweme is current and
     * ListenerFlag is set.
     */
    override fun onPlayStop2(id: String, info: JSONObject?, callback: PlaySessionParams?) {
        for (listener in feedFragment.listeners) {
            listener.onPlayStop2(id, info, callback)
        }
        val currentAweme = feedFragment.getCurrentAweme()
        if (currentAweme != null) {
            val mode = feedFragment.feedTypeEnum!!.key
            if (ListenerFlag.enabled) {
                val ml = MLServiceProvider.getMLService()
                ml.onPlayStop(id, currentAweme, mode)
            }
        }
    }

    /**
     * Closes the play-time measurement opened by onPlayHidden. It also pauses autoscroll stats and
     * cancels the pending resumeTask when VideoPlayState.paused is set.
     */
    override fun onPlayPause2(id: String?, callback: PlaySessionParams?) {
        if (AutoScrollManager.isActive()) {
            val stats = AutoScrollManager.getStats()
            stats?.pause()
        }
        MonitorManager.onSystemLaunch("true")
        if (VideoPlayState.paused) {
            val r = VideoPlayState.resumeTask
            MainLooperPoster.getHandler().removeCallbacks(r)
            VideoPlayState.reportPause("true")
        }
        if (!JankSwitch.isEnabled()) {
            JankDataManagerHolder.getInstance().reset()
        }
        for (listener in feedFragment.listeners) {
            listener.onPlayPause2(id, callback)
        }
        if (ExperimentCheckSwitch.isEnabled()) {
            val playTimes = AbsFeedFragment.timerGroup
            val entry = playTimes.entries.get(id)
            // Only a running entry (start > 0) is closed. Setting start to -1 makes a second pause
            // a no-op. For example, start 1000 and now 4500 give duration "3500".
            if (entry != null && entry.startTime > 0L) {
                val playMs = System.currentTimeMillis() - entry.startTime
                entry.timestamp = playMs
                entry.startTime = -1L
                if (entry.values != null) {
                    val timerName = playTimes.name
                    val trackParams = entry.values
                    trackParams["duration"] = playMs.toString()
                    trackParams["search_duration_inner"] = playMs.toString()
                    trackParams["search_is_fullscreen_begin"] = "1"
                    trackParams["search_is_fullscreen_end"] = "1"
                    // play_mode is added only for entries from homepage_hot. play_time events are
                    // also copied to search reporting. The values are dropped afterwards, so the
                    // next hide must supply new ones.
                    if (("homepage_hot" == entry.values["enter_from"])) {
                        trackParams["play_mode"] = AutoScrollManager.currentModeName()
                    }
                    EventLogger.logMap(timerName, trackParams)
                    if (playTimes.name == "play_time") {
                        SearchReporter.reportSearch("search_play_time", entry.values)
                    }
                }
                entry.values = null
            }
        } else {
            val state = feedFragment.playTimeTracker
            // The same close-and-log sequence runs on the fragment's own tracker when
            // ExperimentCheckSwitch is off.
            if (state.startTime > 0L) {
                val playMs = System.currentTimeMillis() - state.startTime
                state.durationMs = playMs
                state.startTime = -1L
                if (state.params != null) {
                    val ev = state.eventName
                    val type = state.params!!
                    type["duration"] = playMs.toString()
                    type["search_duration_inner"] = playMs.toString()
                    type["search_is_fullscreen_begin"] = "1"
                    type["search_is_fullscreen_end"] = "1"
                    EventLogger.logMap(ev, type)
                    if (state.eventName == "play_time") {
                        SearchReporter.reportSearch("search_play_time", state.params)
                    }
                }
                state.params = null
            }
        }
        val registry = AppEventCenter.instance
        registry.clearWeakListeners()
        // The elapsed time just computed is used as the play position for the ML calls. inactive
        // is true when the fragment is not resumed.
        val matchedAweme = findAwemeById(id)
        if (matchedAweme != null) {
            val playPosition: Long
            if (ExperimentCheckSwitch.isEnabled()) {
                playPosition = AbsFeedFragment.timerGroup.getElapsed(id)
            } else {
                playPosition = feedFragment.playTimeTracker.durationMs
            }
            val mode = feedFragment.feedTypeEnum!!.key
            if (ListenerFlag.enabled) {
                val ml = MLServiceProvider.getMLService()
                ml.onPlayCallPlayTime(matchedAweme, playPosition, mode)
            }
            val mode2 = feedFragment.feedTypeEnum!!.key
            val inactive = !feedFragment.isResumed
            if (ListenerFlag.enabled) {
                val ml2 = MLServiceProvider.getMLService()
                ml2.onPlayPause(matchedAweme, mode2, inactive)
            }
            val groupId = matchedAweme.aid
            val pageMode = feedFragment.getPageName()
            // On search pages the session timestamp only moves forward. The group id is reported
            // only when it changes. For example, timestamp 3000 and a play of 5000 for the same
            // group update the timestamp without a report.
            if (groupId != null && (pageMode == "general_search" || pageMode == "search_result")
                && playPosition > SearchSessionTracker.sessionTimestamp
            ) {
                SearchSessionTracker.sessionTimestamp = playPosition
                if (!SearchSessionTracker.sessionParams.containsKey("latest_group_id")
                    || SearchSessionTracker.sessionParams.get("latest_group_id") != groupId
                ) {
                    SearchSessionTracker.sessionParams.put("latest_group_id", groupId)
                    SearchSessionTracker.reportGroupIdInfo()
                }
            }
            // Copies the per-video buffer stats that onBufferChanged accumulates into the feature
            // store.
            if (PowerSettings.isActive() && feedFragment.feedTypeEnum == FeedType.RECOMMEND_FEED) {
                SequentialFeatureStore.get(matchedAweme.aid).blockCount = feedFragment.playbackReporter.bufferCount
                SequentialFeatureStore.get(matchedAweme.aid).blockDuration = feedFragment.playbackReporter.bufferDuration
            }
        }
        if (feedFragment.feedTypeEnum == FeedType.RECOMMEND_FEED
            || feedFragment.feedTypeEnum == FeedType.FOLLOW_FEED
            || feedFragment.feedTypeEnum == FeedType.FRIENDS_FEED
        ) {
            val inst = SpecActServiceImpl.getInstance()
            inst.pauseTasks()
        }
    }

    /**
     * Opens play-time measurement for the current aweme, keyed by group_id or an empty string. A
     * new entry is created when none exists. An entry already running keeps its start time, but
     * its params are replaced.
     */
    override fun onPlayHidden(id: String?, callback: PlaySessionParams?) {
        if (AutoScrollManager.isActive()) {
            val stats = AutoScrollManager.getStats()
            stats?.resume()
        }
        for (listener in feedFragment.listeners) {
            listener.onPlayHidden(id, callback)
        }
        if (ExperimentCheckSwitch.isEnabled()) {
            val playTimes = AbsFeedFragment.timerGroup
            val trackParams = feedFragment.buildEventParams(feedFragment.getCurrentAweme())
            val entry = playTimes.entries.get(trackParams.get("group_id") ?: "") ?: TimingEntry()
            if (entry.startTime < 0L) {
                entry.startTime = System.currentTimeMillis()
            }
            entry.values = trackParams
            playTimes.entries.put(trackParams.get("group_id") ?: "", entry)
        } else {
            val state = feedFragment.playTimeTracker
            state.start(feedFragment.buildEventParams(feedFragment.getCurrentAweme()).toMutableMap())
        }
        // Ad load listener
        val curHolder = feedFragment.getCurrentHolder(false)
        // Registers the presenter's flag with the event center. onPlayPause2 clears weak listeners
        // and onPlayResume2 restores them.
        if (curHolder is VideoViewHolder) {
            AppEventCenter.addLoadListener(curHolder.adPresenter.enabledFlag)
        }
        // Consumed feed counting
        val thresholdCheck = feedFragment
        // With the config on, the threshold is 3. Ids are recorded until three are held. After
        // that, each call while the size stays at three dispatches CONSUME_N_FEED, unless install
        // is blocked.
        var groupId = 0
        if (VideoPlayStateConfig.isEnabled()) {
            if (VideoPlayStateConfig.isEnabled()) {
                groupId = 3
            }
            if (thresholdCheck.consumedIds.size < groupId) {
                if (id != null) thresholdCheck.consumedIds.add(id)
            } else if ((thresholdCheck.consumedIds.size == groupId) && !DeferredInitializer.isInstallBlocked()) {
                ModuleRegistry.dispatch(InstallTrigger.CONSUME_N_FEED)
            }
        }
        // The search tracker gets the paused aweme's id, or null when no aweme matches.
        val awemePausing = findAwemeById(id)
        val sessionGroupId = if (awemePausing != null) awemePausing.aid else null
        SearchSessionTracker.setGroupId(sessionGroupId)
    }

    /**
     * Reports the end of the first play: launch monitor, pause report, ML first-finish hook and a
     * PLAY_FINISH user action.
     */
    override fun onFirstPlayFinished(id: String, callback: PlaySessionParams?) {
        MonitorManager.onSystemLaunch("true")
        VideoPlayState.reportPause("true")
        val currentAweme = feedFragment.getCurrentAweme()
        if (currentAweme != null) {
            val mode = feedFragment.feedTypeEnum!!.key
            if (ListenerFlag.enabled) {
                val ml = MLServiceProvider.getMLService()
                ml.onPlayFinishFirst(currentAweme, mode)
            }
        }
        val au = feedFragment.getCurrentAweme()
        UserActionTracker.logAction(au?.aid, feedFragment.getPageName(), UserActionType.PLAY_FINISH, TriStateFlag.TRUE)
    }

    override fun onPlayError(id: String) {}

    /**
     * Restores the state set aside on pause. The tracker's progressState is resynced to
     * playCountSinceAd. markPending runs only when playStarted is false, which means the resume
     * follows a rendered first frame rather than the initial load.
     */
    override fun onPlayResume2(id: String, callback: PlaySessionParams?) {
        feedFragment.renderStarted = true
        feedFragment.prepareStats()
        for (listener in feedFragment.listeners) {
            listener.onPlayResume2(id, callback)
        }
        feedFragment.clearPlayState()
        AppEventCenter.instance.restoreListeners()
        VideoProgressTracker.getInstance().progressState = feedFragment.playCountSinceAd
        if ((feedFragment.feedTypeEnum == FeedType.RECOMMEND_FEED
                    || feedFragment.feedTypeEnum == FeedType.FOLLOW_FEED
                    || feedFragment.feedTypeEnum == FeedType.FRIENDS_FEED)
            && !feedFragment.playStarted
        ) {
            val inst = SpecActServiceImpl.getInstance()
            inst.markPending()
        }
        feedFragment.volumeRatio = AudioVolumeHelper.getVolumeRatio()
        val awemeResume = feedFragment.getCurrentAweme()
        if (awemeResume != null) {
            val mode = feedFragment.feedTypeEnum!!.key
            if (ListenerFlag.enabled) {
                val ml = MLServiceProvider.getMLService()
                ml.onPlayResume(awemeResume, mode)
            }
        }
        val state = feedFragment.feedStateListener
        state?.onPlayStateChanged(0)
        AccountServiceDelegate.instance.setListenerRef(playbackHelper)
        if (feedFragment.feedTypeEnum == FeedType.RECOMMEND_FEED) {
            feedFragment.getCurrentAweme()
            NewUserFeedSignalService.instance().onAwemeShown(feedFragment.getCurrentAweme())
        }
    }

    /**
     * playStarted mirrors the buffering flag. Before render, a buffering start leaves any existing
     * post in place. After render, any change cancels first, so a buffering start re-arms a full
     * 5000 ms window.
     */
    override fun onBufferChanged(id: String?, buffering: Boolean, callback: PlaySessionParams?) {
        for (listener in feedFragment.listeners) {
            listener.onBufferChanged(id, buffering, callback)
        }
        feedFragment.playStarted = buffering
        if (renderReady || !buffering) {
            val task = delayedPlayTask
            if (task != null) {
                BrightnessManager.mainHandler.removeCallbacks(task)
            }
        }
        if (feedFragment.context != null && buffering) {
            val enabled = ConfigUtils.isFeatureEnabled()
            if (!enabled && !playDelayed) {
                BrightnessManager.mainHandler.postDelayed(obtainDelayedPlayTask(), 5000L)
            }
        }
        val viewAweme = feedFragment.getCurrentAweme()
        val viewHolderAny = feedFragment.getCurrentHolder(false)
        val ctxVh = feedFragment.context
        // With ad checks on, buffering goes to the OM manager. Otherwise ads send draw_ad
        // buffer_start or buffer_end with play_order set to the tracker's loop count + 1 and the
        // current position, and order 0 is also logged for timing.
        if (feedFragment.isAdCheckEnabled) {
            if (viewAweme != null && ctxVh != null && viewHolderAny is VideoViewHolder) {
                if (buffering) {
                    val mgr = MeasurementState.omSdkManager
                    if (mgr != null) {
                        mgr.bufferStart(viewAweme, ctxVh, viewHolderAny.getView(), feedFragment.playCountSinceAd)
                    }
                } else {
                    val mgr = MeasurementState.omSdkManager
                    if (mgr != null) {
                        mgr.bufferEnd(viewAweme, ctxVh, viewHolderAny.getView(), feedFragment.playCountSinceAd)
                    }
                }
            }
        } else if (buffering) {
            val tracker = VideoProgressTracker.getInstance()
            val awAd = feedFragment.getCurrentAweme()
            val orderVal = feedFragment.playCountSinceAd
            if (awAd != null && awAd.isAd()) {
                if (orderVal == 0) {
                    AdTimingLogger.log("bufferStart")
                }
                val ev = AdEventFactory.create("draw_ad", "buffer_start", awAd.awemeRawAd)
                ev.addAdExtra("play_order", tracker.progressState + 1)
                ev.addAdExtra("duration", CurrentPositionProvider.INSTANCE.getCurrentPosition())
                ev.send()
            }
        } else {
            val tracker = VideoProgressTracker.getInstance()
            val awAd2 = feedFragment.getCurrentAweme()
            val orderVal2 = feedFragment.playCountSinceAd
            if (awAd2 != null && awAd2.isAd()) {
                if (orderVal2 == 0) {
                    AdTimingLogger.log("bufferFinish")
                }
                val ev = AdEventFactory.create("draw_ad", "buffer_end", awAd2.awemeRawAd)
                ev.addAdExtra("play_order", tracker.progressState + 1)
                ev.addAdExtra("duration", CurrentPositionProvider.INSTANCE.getCurrentPosition())
                ev.send()
            }
        }
        // Buffer stats are kept per video: a new id resets them. Each buffering start increments
        // the count and stamps the time. An end after a stamped start adds the gap, so a start at
        // 2000 and an end at 2600 add 600 ms.
        if (id != null) {
            val rep = feedFragment.playbackReporter
            if (rep.bufferVideoId != id) {
                rep.bufferVideoId = id
                rep.bufferCount = 0
                rep.bufferDuration = 0L
                rep.playStartTime = 0L
                rep.isBuffering = false
            }
            rep.isBuffering = buffering
            if (buffering) {
                rep.bufferCount++
                rep.playStartTime = System.currentTimeMillis()
            } else if (rep.playStartTime != 0L) {
                rep.bufferDuration = rep.bufferDuration + (System.currentTimeMillis() - rep.playStartTime)
                return
            }
        }
    }

    override fun onPreRenderReady(id: String) {}

}
