/*
 * Starts and tracks one video download at a time. downloadVideo checks the isDownloading guard and
 * the network, then rebuilds DownloadQueueManager's queue as a chain of steps ending in
 * DownloadResultHandler. It creates the ProcessConfig with this object as callback and the
 * notifier from buildParams as listener, and hands it to the first polled step. As that callback,
 * onStart, onSuccess and onFailure clear isDownloading and raise the queue config's count or
 * offset, which DownloadResultHandler compares with mode to end a batch. session holds the running
 * DownloadTask that resetDownloadState cancels and resumeDownload counts retries on.
 */
package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.zhiliaoapp.musically.tg.R

/**
 * 视频下载管理器
 * 
 * 管理视频下载流程，使用 DownloadQueueManager 和 ProcessConfig
 */
object VideoDownloader : app.feed.IShareListener {
    
    // 下载状态
    @Volatile
    @JvmField
    var isDownloading = false
    
    /**
     * Set by PhotoDownloadWrapper; its state serves as the retry counter in event logs.
     */
    var session: DownloadTask? = null
    
    // 当前下载的视频
    @Volatile
    @JvmField var currentAweme: com.ss.android.ugc.aweme.feed.model.Aweme? = null
    
    /**
     * Only resumeDownload uses it, calling onComplete when the fallback case does not apply.
     */
    @JvmField
    var starter: ITaskCallback? = null
    
    /**
     * The aweme of the download in flight; onStart and onFailure clear it, onSuccess does not, and
     * resumeDownload checks it for multi-image.
     */
    @Volatile
    @JvmField
    var pendingAweme: com.ss.android.ugc.aweme.feed.model.Aweme? = null
    /**
     * onStart calls onShow; resumeDownload calls onDismiss for multi-image items with more than
     * one entry.
     */
    @JvmField
    var fallback: app.feed.BannerListener? = null
    /**
     * Taken from downloadVideo's callback; the IShareListener methods log to it.
     */
    @JvmField
    var listener: app.feed.DownloadResultLogSink? = null
    
    @JvmStatic
    fun buildParams(silent: Boolean): app.feed.MainThreadCallbackNotifier {
        val isFromShare = app.feed.DownloadContext.enterFrom == "enter_from_share"
        
        // Only share entries get banner options; the cancel-click listener is passed only when the
        // banner experiment is on, otherwise null.
        if (!isFromShare) {
            return app.feed.MainThreadCallbackNotifier(silent)
        }
        
        val showBanner = app.feed.ExperimentConfig.isBannerEnabled()
        val fallbackReporter = if (showBanner) {
            app.feed.DownloadCancelClickListener.INSTANCE
        } else null
        val fallbackInitialized = app.feed.ExperimentConfig.isDownloadEnabled()
        
        // canSilentlyFallbackToSaveFile, hasShownFallbackBanner, listener, isDownloadWithWatermarkOptionOpen
        return app.feed.MainThreadCallbackNotifier(silent, showBanner, fallbackReporter, fallbackInitialized)
    }
    
    /**
     * 重置下载状态
     */
    @JvmStatic
    fun resetDownloadState() {
        // Cancels but keeps session, so its url is still available for the NONE state update
        // below.
        session?.cancel()
        isDownloading = false
        app.feed.DownloadContext.updateState(app.feed.ProcessState.NONE, session?.info?.url)
    }
    
    /**
     * 上报下载失败：同步埋点
     */
    @JvmStatic
    fun reportDownloadFailure(enterFrom: String?, aweme: Aweme?) {
        // Without a tracked activity nothing is shown or logged.
        val activity = app.feed.ActivityTracker.getInstance().currentActivity ?: return
        
        // While DownloadContext reports a download running, only a toast is shown and no event is
        // logged.
        if (app.feed.DownloadContext.isDownloading()) {
            val toast = app.feed.AnchoredPopupToastBuilder(activity)
            toast.setTextRes(R.string.d3f)
            toast.setDuration(3000L)
            toast.show()
            return
        }
        
        val toast = app.feed.AnchoredPopupToastBuilder(activity)
        toast.setTextRes(R.string.d3h)
        toast.setDuration(3000L)
        toast.show()
        
        val params = app.feed.EventParams()
        params.put("enter_from", enterFrom)
        params.put("group_id", app.feed.DownloadContext.currentAweme?.aid ?: "")
        params.put("author_id", app.feed.DownloadContext.currentAweme?.getAuthorUid() ?: "")
        params.put("is_self_video", if (com.ss.android.ugc.aweme.DownloadServiceImpl.getInstance().canDownload(app.feed.DownloadContext.currentAweme)) "1" else "0")
        // This path logs fixed values: error code -1, duration 0 and retry 0.
        params.put("error_code", "-1")
        params.put("follow_status", "${app.feed.DownloadContext.currentAweme?.author?.getFollowStatus()}")
        params.put("duration", "0")
        params.put("failure_download", app.feed.DownloadContext.endTime.toString())
        params.put("retry", "0")
        params.put("is_mute", if (aweme != null) app.feed.AwemeChecks.isMuted(aweme) else null)
        params.put("is_copyright_violation", if (aweme != null) app.feed.AwemeChecks.isCopyrightViolation(aweme) else null)
        app.feed.AwemeEventUtils.addAwemeParams(params, aweme)
        app.feed.AppLogEventTracker.logMap("download_failure", params.params)
    }
    
    /**
     * 恢复下载
     */
    @JvmStatic fun resumeDownload() {
        val request = app.feed.DownloadQueueManager.currentTask
        val activity = app.feed.ActivityTracker.getInstance().currentActivity ?: return
        
        if (!isNetworkAvailable()) {
            app.feed.ToastBuilder.makeText(activity, R.string.dph).bindLifecycle()
            return
        }
        
        // Multi-image items whose current task holds more than one entry resume through
        // fallback.onDismiss; all others through starter.onComplete.
        if (app.feed.AwemeChecks.isMultiImage(pendingAweme) && 
            app.feed.DownloadQueueManager.currentTask != null && 
            app.feed.DownloadQueueManager.currentTask!!.count > 1) {
            fallback?.onDismiss()
        } else {
            starter?.onComplete()
        }
        
        // Each resume raises the session state, which later events report as retry.
        session?.let {
            it.state++
        }
        app.feed.DownloadContext.updateState(app.feed.ProcessState.PROGRESS, session?.info?.url)
    }
    
    /**
     * 检查网络可用性
     */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        return try {
            // Any exception counts as offline, so callers abort instead of crashing.
            app.feed.NetworkTypeResolver.isNetworkAvailable(app.feed.AppEnvironmentHolder.application)
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * 下载视频
     * @param aweme 视频对象
     * @param enterFrom 入口来源
     * @param callback 下载结果回调
     * @param models 附加参数
     */
    fun downloadVideo(
        aweme: Aweme?,
        enterFrom: String?,
        groupId: String?,
        promoteId: List<String>?,
        cookie: String?,
        allowDup: String?,
        canSilentlyFallback: Boolean,
        callback: app.feed.DownloadResultLogSink?,
        models: app.feed.DownloadExtra
    ) {
        // A second call while one is running logs code 99 and goes to reportDownloadFailure.
        if (isDownloading) {
            callback?.log(99, "downloadVideoInternal processing")
            reportDownloadFailure(enterFrom, aweme)
            return
        }
        
        // Set before the checks below; the network failure path clears it again, while a null
        // activity only logs code 1 and continues.
        isDownloading = true
        listener = callback
        
        val activity = app.feed.ActivityTracker.getInstance().currentActivity
        if (activity == null) {
            callback?.log(1, "downloadVideoInternal activity is null")
        }
        
        if (!isNetworkAvailable()) {
            app.feed.ToastBuilder.makeText(activity, R.string.dph).bindLifecycle()
            callback?.log(1, "downloadVideoInternal network is unavailable")
            isDownloading = false
            return
        }
        
        // 初始化下载队列
        // The first three steps are raw ProcessConfigDownloadCallback classes, hence the casts.
        app.feed.DownloadQueueManager.queue.clearQueue()
        app.feed.DownloadQueueManager.queue.pending.offer(app.feed.StoragePermissionHandler() as app.feed.IResultCallback<app.feed.ProcessConfig>)
        app.feed.DownloadQueueManager.queue.pending.offer(app.feed.VideoDownloadTask())
        
        if (aweme != null && app.feed.AwemeFilter.isEligible(aweme)) {
            app.feed.DownloadQueueManager.queue.pending.offer(app.feed.CopyrightMuteDownloader() as app.feed.IResultCallback<app.feed.ProcessConfig>)
        }
        
        app.feed.DownloadQueueManager.queue.pending.offer(app.feed.DownloadDispatchHandler() as app.feed.IResultCallback<app.feed.ProcessConfig>)
        app.feed.DownloadQueueManager.queue.pending.offer(app.feed.DownloadResultHandler())
        
        pendingAweme = aweme
        currentAweme = aweme
        
        val processingOptions = app.feed.DownloadProgressCalculator()
        val params = buildParams(canSilentlyFallback)
        
        // etag carries the service's current download id, which DownloadResultHandler passes to
        // enqueueDownload and logs as enter_from.
        models.etag = com.ss.android.ugc.aweme.DownloadServiceImpl.getInstance().getCurrentDownloadId()
        models.md5 = "video-download"
        // aweme, awemeId, source, tags, processingOptions, callback, listener, path, cacheKey, then
        // stats; the mask 0x73600 leaves dataUrl, text, priority, errorMessage, width, height and
        // activity at their defaults.
        val request = app.feed.ProcessConfig(
            pendingAweme, groupId, allowDup, promoteId, processingOptions, this, params, cookie, enterFrom,
            null, null, null, null, models, 0, 0, null, 0x73600
        )
        // Published before dispatch so resumeDownload can read its count.
        app.feed.DownloadQueueManager.currentTask = request
        // Only the first step is started here; PhotoDownloadWrapper, for one, passes the config on
        // through dispatchRequest.
        val task = app.feed.DownloadQueueManager.pollTask()
        task?.onResult(request)
    }
    
    override fun onStart(message: String) {
        val config = app.feed.DownloadQueueManager.config
        // Counted toward DownloadResultHandler's check of mode against count plus offset.
        config.count++
        isDownloading = false
        pendingAweme = null
        listener?.log(message)
        fallback?.onShow()
    }
    
    override fun onSuccess(message: String) {
        val config = app.feed.DownloadQueueManager.config
        // offset is the other half of that sum.
        config.offset++
        isDownloading = false
        listener?.log(1, message)
    }
    
    override fun onFailure(message: String) {
        // Unlike onSuccess, this also clears pendingAweme; it logs with code -10215.
        isDownloading = false
        pendingAweme = null
        listener?.log(-10215, message)
    }
}
