/*
 * Downloads the item for one step of the chain. onResult forwards any config that is not in
 * progress straight to the next queued task. For an in-progress config, it builds the target path
 * from config.source, creates a DownloadTask, publishes it as VideoDownloader.session and enqueues
 * it with DownloadDispatcher. As a DownloadLifecycleListener it then receives onStart and
 * onProgress, which record the start time and forward scaled progress. The final callback
 * (onSuccess, onError or onCancel) writes a status code and message into the stored request, and
 * dispatchRequest hands it to the next queued task.
 */
package app.feed

import android.os.Handler
import android.os.Looper

/**
 * 照片下载包装类
 * 封装 DownloadTask 和 DownloadLifecycleListener，统一回调
 */
class PhotoDownloadWrapper : app.feed.ProcessConfigDownloadCallback<app.feed.ProcessConfig>, app.feed.DownloadLifecycleListener {

    /**
     * Set by onResult; every lifecycle callback reads it, and onSuccess, onError and onCancel
     * return early while it is null.
     */
    var request: app.feed.ProcessConfig? = null
    /**
     * Path built by FilePathBuilder for the current source; onSuccess copies it into the config's
     * text.
     */
    var shareUrl: String? = null

    init {
        Handler(Looper.getMainLooper())
    }

    override fun onResult(config: app.feed.ProcessConfig) {
        request = config
        // Only an in-progress config starts a download; any other status is forwarded unchanged.
        if (!app.feed.ProcessStatusChecker.isInProgress(config)) {
            dispatchRequest(config)
            return
        }
        
        val activity = app.feed.ActivityTracker.getInstance().currentActivity ?: request?.activity
        shareUrl = app.feed.FilePathBuilder.build(config.source)
        
        val downloadTask = app.feed.DownloadTaskFactory.create(
            app.feed.ExposeCallbackHandler(this, 48) as (app.feed.DownloadRequestBuilder) -> Unit
        )
        // Stored so VideoDownloader can cancel or resume it and event logs can read its state as
        // the retry count.
        app.feed.VideoDownloader.session = downloadTask
        app.feed.DownloadDispatcher.enqueue(downloadTask.info)
    }

    override fun onStart() {
        // Status 5 is written before any reporting so later steps see the request as started.
        request?.status = 5
        
        // Reports the processing options' value for 0 as the initial progress, or 0 when there are
        // no options.
        val downloadType = request?.processingOptions?.select(
            app.feed.DownloadKeys.VIDEO_DOWNLOAD_TYPE,
            0
        ) ?: 0
        request?.listener?.onProgress(downloadType)
        
        if (request?.stats?.cookie == "share") {
            app.feed.ShareDownloadBanner.handleBannerEvent(1)
        }
        app.feed.DownloadContext.updateState(
            app.feed.ProcessState.PROGRESS,
            request?.stats
        )
        
        // DownloadResultHandler computes every outcome's duration from this start time.
        app.feed.DownloadContext.startTime = System.currentTimeMillis()
        
        val params = app.feed.EventParams()
        params.put("start_download", app.feed.DownloadContext.startTime.toString())
        params.put("is_server_watermark", "1")
        params.put("is_self_video", if (com.ss.android.ugc.aweme.DownloadServiceImpl.getInstance().canDownload(app.feed.DownloadContext.currentAweme)) "1" else "0")
        params.put("is_play_cache", "0")
        params.put("download_id", app.feed.CookieUtils.getSessionId() ?: "")
        params.put("group_id", app.feed.DownloadContext.currentAweme?.aid ?: "")
        params.put("author_id", app.feed.DownloadContext.currentAweme?.getAuthorUid() ?: "")
        // enter_from here is cacheKey (downloadVideo's enterFrom), while DownloadResultHandler's
        // events use the stats etag.
        params.put("enter_from", request?.cacheKey ?: "")
        params.put("follow_status", "${app.feed.DownloadContext.currentAweme?.author?.getFollowStatus()}")
        params.put("retry", "${app.feed.VideoDownloader.session?.state}")
        params.put("download_method", request?.stats?.userAgent)
        params.put("enter_method", request?.stats?.cookie)
        params.put("is_mute", request?.aweme?.let { app.feed.AwemeChecks.isMuted(it) })
        params.put("is_copyright_violation", request?.aweme?.let { app.feed.AwemeChecks.isCopyrightViolation(it) })
        app.feed.AwemeEventUtils.addAwemeParams(params, request?.aweme)
        app.feed.AppLogEventTracker.logMap("download_start", params.params)
        com.ss.android.ugc.aweme.DownloadServiceImpl.getInstance().postDownloadEvent(app.feed.DownloadContext.currentAweme?.aid)
        
        app.feed.FeedbackRecorder.record("download_start", "")
    }

    override fun onProgress(progress: Int, total: Int) {
        // Float ratio truncated to Int; e.g. 30 of 120 gives 25. With total 0 the division gives
        // Infinity (Int.MAX_VALUE after toInt) or NaN (0) instead of throwing.
        val percentage = ((progress.toFloat() / total) * 100.0f).toInt()
        
        val downloadType = request?.processingOptions?.select(
            app.feed.DownloadKeys.VIDEO_DOWNLOAD_TYPE,
            percentage
        ) ?: 0
        
        // Division binds first, so this is limit*count + (downloadType/mode) - offset; e.g. limit
        // 100, count 1, downloadType 50, mode 2, offset 0 give 125.
        val currentProgress = (app.feed.DownloadQueueManager.config.limit * 
            app.feed.DownloadQueueManager.config.count + 
            downloadType / app.feed.DownloadQueueManager.config.mode) - 
            app.feed.DownloadQueueManager.config.offset
        
        request?.listener?.onProgress(currentProgress)
        app.feed.DownloadContext.updateProgress(currentProgress)
    }

    override fun onSuccess(path: String) {
        val config = request ?: return
        val activity = app.feed.ActivityTracker.getInstance().currentActivity ?: request?.activity
        shareUrl = app.feed.FilePathBuilder.build(config.source)
        
        val successConfig = request ?: config
        // Status 1, the downloaded path as dataUrl and the built path as text are what the next
        // step reads; DownloadResultHandler measures the file at text.
        successConfig.status = 1
        successConfig.dataUrl = path
        successConfig.text = shareUrl
        
        dispatchRequest(successConfig)
    }

    override fun onError(error: Int, throwable: Throwable) {
        val config = request ?: return
        config.status = 2
        // The error code goes into priority, which DownloadResultHandler logs as error_code.
        config.priority = error
        config.errorMessage = "photo DownloadWrapper fail ,msg = ${throwable.message}"
        dispatchRequest(config)
    }

    override fun onCancel() {
        val config = request ?: return
        config.status = 3
        // Cancellation is marked by status 3 and priority -1.
        config.priority = -1
        config.errorMessage = "photo DownloadWrapper cancel"
        dispatchRequest(config)
    }

    companion object {
        fun dispatchRequest(config: ProcessConfig) {
            // Advances the chain by polling the next task; with nothing queued the config is
            // dropped.
            val downloadTask = app.feed.DownloadQueueManager.pollTask() ?: return
            downloadTask.onResult(config)
        }
    }
}
