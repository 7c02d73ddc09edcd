/*
 * Routes share-panel and share-flow download requests into the download pipeline and logs their
 * analytics. onEvent and downloadVideoForShare each build a DownloadExtra and reach
 * downloadVideoInternal; the share path goes through downloadVideo first. Both then log the
 * download event through reportDownloadEvent, even if the download did not start.
 * downloadVideoInternal either delegates to VideoDownloader or builds the callback chain and a
 * DownloadProcessor. The object keeps process-wide state shared with DownloadProcessor and
 * DownloadContext: the downloading flag, the current aweme, the pending MuteVideoProcessor and the
 * active DownloadTask, which cancelAll and retryDownload act on.
 */
package app.feed

import android.text.TextUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.repost.model.EachRepostStruct
import com.zhiliaoapp.musically.tg.R
import java.util.ArrayList
import java.util.Collections

/**
 * Process-wide router; the downloading flag allows one download through downloadVideoInternal at a
 * time.
 */
object ShareRouter : AwemeShareEventCallback {

    /**
     * Set to the requested aweme when an in-process download starts, and handed to the
     * DownloadProcessor as its aweme.
     */
    @Volatile
    @JvmField
    var currentAweme: Aweme? = null
    @Volatile
    @JvmField
    var downloading = false
    /**
     * Read by cancelAll, retryDownload and DownloadProcessor.onStart, which logs this task's state
     * as the retry parameter.
     */
    var downloadTask: DownloadTask? = null
    /**
     * Holds the MuteVideoProcessor of the latest eligible download so that cancelAll can reach it.
     */
    var pendingRetry: MuteVideoProcessor? = null
    @Volatile
    @JvmField
    var pendingAweme: Aweme? = null
    /**
     * Used by onEvent as the result log sink for every non-private aweme.
     */
    val defaultListener: DownloadResultLogSink = ShareDownloadListener()

    /**
     * Cancels the active task. If a MuteVideoProcessor is still running with a pending config, it
     * also cancels that processor's task, resets it and reports the config to its callback with
     * status 2 and priority -10213. DownloadContext is then set to NONE for the task's url, which
     * is null when no task exists.
     */
    @JvmStatic
    fun cancelAll() {
        val task = downloadTask
        if (task != null) {
            task.cancel()
        }
        val retry = pendingRetry
        if (retry != null && retry.running && retry.pending != null) {
            retry.task?.cancel()
            retry.reset()
            val cb = retry.callback
            if (cb != null) {
                val awaiting = retry.pending!!
                awaiting.status = 2
                awaiting.priority = -10213
                cb.onResult(awaiting)
            }
        }
        DownloadContext.updateByKey(ProcessState.NONE, downloadTask?.info?.url)
    }

    /**
     * Marks the download as share-initiated in DownloadContext before starting. This makes
     * downloadVideoInternal build the banner-aware notifier and DownloadProcessor.onResult show
     * the success toast for an existing file. A missing enter_from or request_id only logs
     * missing_mob_param; the download and the download event still proceed with an empty string.
     */
    fun downloadVideoForShare(
        aweme: Aweme?,
        params: Map<String, String>,
        fileName: String?,
        urls: List<String>?,
        logPb: String?,
        requestId: String?,
        mobular: String?,
        listener: DownloadResultLogSink?
    ) {
        params["enter_from"]
        DownloadContext.enterFrom = "enter_from_share"
        var enterFrom = params["enter_from"] ?: ""
        if (TextUtils.isEmpty(enterFrom)) {
            AbilityLogger.log("ability_refactor", "downloadVideoForShare" + (params["download_enter_method"] ?: ""), "missing_mob_param", "enterFrom Id is empty")
        }
        val trackInfo = DownloadExtra()
        // DownloadProcessor.onStart logs download_to_share as download_method and share as
        // enter_method, and the share cookie also triggers the banner event there.
        trackInfo.userAgent = "download_to_share"
        trackInfo.cookie = "share"
        downloadVideo(aweme, enterFrom, fileName, urls, requestId, mobular, true, listener, trackInfo)
        var requestId1 = params["request_id"] ?: ""
        if (TextUtils.isEmpty(requestId1)) {
            AbilityLogger.log("ability_refactor", "downloadVideoForShare" + (params["download_enter_method"] ?: ""), "missing_mob_param", "request Id is empty")
        }
        reportDownloadEvent(aweme, "download_to_share", logPb, requestId1, enterFrom)
    }

    /**
     * Shares the text content right away when an activity is current. Otherwise it stores the
     * channel and mobular in DownloadContext, and no share result is tracked.
     */
    fun openShareTarget(channelKey: String, mobular: String) {
        val handler = ShareUtils.getShareIntent(channelKey)
        val activity = ActivityTracker.instance.getCurrentActivity()
        if (activity != null) {
            val content = ShareUtils.createTextContent(mobular)
            handler.shareVideo(activity, content)
            ShareResultEventLogger.track(channelKey, 0, "", "")
        } else {
            DownloadContext.pendingId = channelKey
            DownloadContext.pendingSource = mobular
        }
    }

    /**
     * Same as openShareTarget, except that the text becomes the content description and the
     * channel's file share is used.
     */
    fun openShareTargetWithText(channelKey: String, mobular: String, text: String) {
        val handler = ShareUtils.getShareIntent(channelKey)
        val activity = ActivityTracker.instance.getCurrentActivity()
        if (activity != null) {
            val content = ShareUtils.createTextContent(mobular)
            content.description = text
            handler.shareFile(activity, content)
            ShareResultEventLogger.track(channelKey, 0, "", "")
        } else {
            DownloadContext.pendingId = channelKey
            DownloadContext.pendingSource = mobular
        }
    }

    /**
     * Each retry increments the task state, for example from 0 to 1, which
     * DownloadProcessor.onStart logs as retry, and re-enqueues the same info. DownloadContext is
     * set to PROGRESS even when no task exists, keyed by a null url.
     */
    fun retryDownload() {
        val task = downloadTask
        if (task != null) {
            task.state++
            DownloadDispatcher.enqueue(task.info)
        }
        DownloadContext.updateByKey(ProcessState.PROGRESS, downloadTask?.info?.url)
    }

    fun downloadVideo(
        aweme: Aweme?,
        enterFrom: String?,
        fileName: String?,
        urls: List<String>?,
        logPb: String?,
        page: String?,
        isNormalRequest: Boolean,
        listener: DownloadResultLogSink?,
        trackInfo: DownloadExtra
    ) {
        var list = urls
        // With the experiment off, all urls are joined into one entry, so two urls give a
        // one-element list, and null or empty input gives an empty list. With it on, urls pass
        // through unchanged, null included.
        if (!DownloadExperiment.isVideoDownloadEnabled()) {
            list = ArrayList<String>()
            if (urls != null && urls.isNotEmpty()) {
                list.add(UrlListUtils.joinUrls(urls))
            }
        }
        downloadVideoInternal(aweme, enterFrom, fileName, list, logPb, page, isNormalRequest, listener, trackInfo)
    }

    fun reportDownloadEvent(aweme: Aweme?, downloadType: String?, shareMobular: String?, requestId: String?, enterFrom: String?) {
        DownloadContext.currentAweme = DownloadContext.selectedAweme
        val params = EventParams()
        params.put("author_id", DownloadContext.currentAweme?.getAuthorUid() ?: "")
        params.put("group_id", DownloadContext.currentAweme?.aid ?: "")
        params.put("enter_from", enterFrom)
        // play_mode is added only for the homepage_hot entry.
        if ("homepage_hot" == enterFrom) {
            params.put("play_mode", AutoScrollManager.currentModeName())
        }
        params.put("download_method", downloadType)
        params.put("share_platform", shareMobular)
        params.put("is_mute", if (aweme != null) AwemeChecks.isMuted(aweme) else null)
        params.put("is_copyright_violation", if (aweme != null) AwemeChecks.isCopyrightViolation(aweme) else null)
        params.put("log_pb", LogPbEncoder.buildImprIdJson(requestId))
        // is_recommend uses the user of the first repost struct, so an aweme with no repost
        // structs or no user is checked with a null uid.
        if (TtUpvoteExperiment.isUpvoteGroupTwo() && aweme != null) {
            val data = aweme.awemeRepostData
            var uid: String? = null
            val structs = data?.allRepostStructDataList
            if (structs != null) {
                val item = UrlListUtils.firstOrNull<EachRepostStruct>(structs)
                if (item != null && item.user != null) {
                    uid = item.user?.getUid()
                }
            }
            val isRecommendation =
                AwemeChecks.isRecommendation(aweme, UserIdHelper.isCurrentUser(uid)).toString()
            params.put("is_recommend", isRecommendation)
        }
        params.put("request_id", requestId)
        AwemeEventUtils.addAwemeParams(params, aweme)
        AppEventLogger.logMap("download", params.params)
    }

    /**
     * Either delegates to VideoDownloader or runs the in-process path. That path checks network
     * and the downloading flag, then hands a ProcessConfig to a new DownloadProcessor.
     */
    fun downloadVideoInternal(
        aweme: Aweme?,
        enterFrom: String?,
        fileName: String?,
        urls: List<String>?,
        logPb: String?,
        page: String?,
        isNormalRequest: Boolean,
        listener: DownloadResultLogSink?,
        trackInfo: DownloadExtra
    ) {
        val aweme1 = aweme
        val enterFrom1 = enterFrom
        val fileName1 = fileName
        val urls1 = urls
        val logPb1 = logPb
        val page1 = page
        val listener1 = listener
        val trackInfo1 = trackInfo
        // When the flag is on, VideoDownloader gets a runnable holding the same arguments and runs
        // the download itself. This path returns before the network check and does not touch the
        // downloading flag.
        if (FeatureFlags.isSecondaryFlagEnabled()) {
            VideoDownloader.starter = SaveVideoRunnable(aweme1, enterFrom1, fileName1, urls1, logPb1, page1, isNormalRequest, listener1, trackInfo1)
            VideoDownloader.downloadVideo(aweme, enterFrom, fileName, urls, logPb, page, isNormalRequest, listener, trackInfo)
            return
        }
        // The wrapped listener is reused below as the processor's errorReporter and inside
        // DownloadFinalProcessor.
        val tracker = ClearingCallbackWrapper(listener1)
        val activity = ActivityTracker.instance.getCurrentActivity()
        // A missing activity is only logged. The request continues, and the network-error toast
        // below is built with that null activity.
        if (activity == null && listener1 != null) {
            listener1.log(1, "VideoDownloadManager downloadVideoInternal activity is null")
        }
        var net = false
        // Any exception from the network check counts as no network.
        try {
            net = ErrorPolicy.DEFAULTS.isNetworkAvailable()
        } catch (ignored: Exception) {
        }
        if (!net) {
            ToastBuilderAlias.makeErrorText(activity, R.string.dph).show()
            listener1?.log(1, "VideoDownloadManager downloadVideoInternal network is unavailable")
            return
        }
        // Only one download runs at a time
        if (downloading) {
            listener1?.log(99, "VideoDownloadManager downloadVideoInternal processing")
            // With no current activity, the request ends after the code 99 log and no dialog is
            // shown.
            val activity1 = ActivityTracker.instance.getCurrentActivity() ?: return
            // If DownloadContext.isDownloading() reports no active download, the d3h message is
            // shown and a download_failure event is logged with error_code -1 and duration 0.
            // Otherwise only the d3f message is shown.
            if (!DownloadContext.isDownloading()) {
                val builder = AlertDialogBuilder(activity1)
                builder.setTextRes(R.string.d3h)
                builder.setDuration(3000L)
                builder.show()
                val params = EventParams()
                val currentAweme = DownloadContext.currentAweme
                params.put("enter_from", enterFrom1)
                params.put("group_id", currentAweme?.aid ?: "")
                params.put("author_id", DownloadContext.currentAweme?.getAuthorUid() ?: "")
                params.put("is_self_video", if (DownloadContext.currentAweme.isAuthor()) "1" else "0")
                params.put("error_code", "-1")
                params.put("follow_status", (DownloadContext.currentAweme?.author?.getFollowStatus()).toString())
                params.put("duration", "0")
                params.put("failure_download", DownloadContext.failureDownload.toString())
                params.put("retry", "0")
                params.put("is_mute", if (aweme != null) AwemeChecks.isMuted(aweme) else null)
                params.put("is_copyright_violation", if (aweme != null) AwemeChecks.isCopyrightViolation(aweme) else null)
                AwemeEventUtils.addAwemeParams(params, aweme)
                AppEventLogger.logMap("download_failure", params.params)
                return
            } else {
                val builder = AlertDialogBuilder(activity1)
                builder.setTextRes(R.string.d3f)
                builder.setDuration(3000L)
                builder.show()
                return
            }
        }
        // Set before any callback is built, so a second call from here on takes the downloading
        // branch.
        downloading = true
        currentAweme = aweme
        pendingAweme = aweme1
        val progress = DownloadProgressCalculator()
        // Share-initiated downloads get a notifier configured by the banner and notification
        // experiments. The cancel click listener is attached only when the banner is enabled.
        val tracker1 = if (DownloadContext.enterFrom == "enter_from_share") {
            val showBanner = ExperimentConfig.isBannerEnabled()
            val bannerListener = if (showBanner) CancelViewClickListener.instance else null
            val notification = ExperimentConfig.isDownloadEnabled()
            MainThreadCallbackNotifier(isNormalRequest, showBanner, bannerListener, notification)
        } else {
            MainThreadCallbackNotifier(isNormalRequest)
        }
        val cb: DownloadProcessCallback<ProcessConfig>
        // For eligible awemes, the final processor is wrapped in a MuteVideoProcessor, which is
        // also remembered in pendingRetry for cancelAll.
        if (aweme != null && AwemeFilter.isEligible(aweme)) {
            val inner = DownloadFinalProcessor(tracker, tracker1)
            val proc = MuteVideoProcessor(inner)
            cb = proc as DownloadProcessCallback<ProcessConfig>
            pendingRetry = proc
        } else {
            cb = DownloadFinalProcessor(tracker, tracker1)
        }
        val target = currentAweme
        val id = CurrentFeedPageHelper.getCurrentFeedType()?.key ?: ""
        // The processor keeps this same DownloadExtra object. When its callbacks later read etag,
        // they see enterFrom1 from the lines after construction, not the feed type key set here.
        trackInfo1.etag = id
        trackInfo1.md5 = "video-download"
        // By position, the progress calculator becomes the processor's settings, the wrapped
        // listener its errorReporter, the notifier its progressTracker and cb its callback.
        val processor = DownloadProcessor(target, enterFrom1, fileName1, urls1, logPb1, page1, progress, tracker, tracker1, cb, trackInfo1)
        trackInfo1.etag = enterFrom1
        trackInfo1.md5 = "video-download"
        // Processing starts by calling onResult directly, which checks for an existing file and
        // the storage permission.
        // Mask 473084: every argument but the aweme, its id and the stats takes its default.
        processor.onResult(ProcessConfig(aweme, fileName1, null, null, null, null, null, null, null, null, null, null, null, trackInfo1, 0, 0, null, 473084))
    }

    /**
     * Starts a download from a share event only when the aweme carries a download mask panel, and
     * shows any toast message from that panel first. For an aweme with share info that is not
     * eligible, the download continues only if the panel code is 0 and mute is false; eligible
     * awemes skip that check.
     */
    override fun onEvent(event: Map<String, String>, aweme: Aweme, extra: Map<String, String>) {
        event["enter_from"]
        val controls = aweme.awemeACLShareInfo
        val display = controls?.downloadMaskPanel
        if (display == null) return
        if (!display.toastMsg.isNullOrEmpty()) {
            ToastBuilderAlias.makeText(PlayerKitAppContext.application, display.toastMsg).show()
        }
        if (aweme.awemeACLShareInfo != null && !AwemeFilter.isEligible(aweme)) {
            val panel1 = aweme.awemeACLShareInfo?.downloadMaskPanel
            if (panel1 == null || panel1.code != 0) {
                return
            }
            val panel2 = aweme.awemeACLShareInfo?.downloadMaskPanel
            if (panel2 == null || panel2.mute) {
                return
            }
        }
        // The enter_from stored in DownloadContext comes from extra, while the enter_from that is
        // logged and passed on comes from event.
        DownloadContext.enterFrom = extra["enter_from"]
        val downloadMethod = extra["download_method"]
        val shareMobular = extra["share_platform"]
        var enterFrom = event["enter_from"] ?: ""
        if (TextUtils.isEmpty(enterFrom)) {
            AbilityLogger.log("ability_refactor", "downloadVideoThenShare" + (event["download_enter_method"] ?: ""), "missing_mob_param", "enterFrom Id is empty")
        }
        // Private awemes get no result log sink.
        val listener = if (aweme.isPrivate) null else defaultListener
        val trackInfo = DownloadExtra()
        trackInfo.userAgent = downloadMethod
        trackInfo.cookie = "download"
        UserActionTracker.logAction(aweme.aid, null, UserActionType.DOWNLOAD, TriStateFlag.TRUE)
        val fileName = ShareUrlBuilder.getVideoDownloadUrl(aweme, false)
        var urls: List<String>? = null
        // With the experiment on, a single url built by ShareUrlBuilder is used. Otherwise the
        // video's own url list is used, after its size, length and transcode are reported, with
        // transcode defaulting to 0.
        if (DownloadExperiment.isVideoDownloadEnabled()) {
            urls = Collections.singletonList(ShareUrlBuilder.getVideoDownloadUrl(aweme, true))
        } else {
            val size = aweme.video.downloadAddr.size
            val videoLength = aweme.video.videoLength
            val transcode = aweme.awemeACLShareInfo?.downloadMaskPanel?.transcode ?: 0
            DownloadVideoInfoReporter.reportDownloadInfo(size, videoLength, transcode, true)
            urls = aweme.video.downloadAddr.urlList
        }
        val uid = if (aweme.author != null) aweme.author?.uniqueId else null
        val logPb = aweme.video?.downloadAddr?.getUri() ?: ""
        // Calls downloadVideoInternal directly, so the url joining in downloadVideo does not
        // apply, and isNormalRequest is false, unlike the share path. The download event below is
        // logged even if downloadVideoInternal returned early.
        downloadVideoInternal(aweme, enterFrom, fileName, urls, uid, logPb, false, listener, trackInfo)
        var requestId = event["request_id"] ?: ""
        if (TextUtils.isEmpty(requestId)) {
            AbilityLogger.log("ability_refactor", "downloadVideoThenShare" + (event["download_enter_method"] ?: ""), "missing_mob_param", "request Id is empty")
        }
        reportDownloadEvent(aweme, downloadMethod, shareMobular, requestId, enterFrom)
    }
}
