/*
 * Runs as the last step of the download chain that VideoDownloader.downloadVideo queues. onResult
 * stores the config in request, then tests ProcessStatusChecker's four checks in order and handles
 * only the first one that matches. The finished branch only notifies config.callback's onStart and
 * resets DownloadQueueManager's config. Each of the other three branches calls finishProgress,
 * reports to config.callback and logs an event (download_end, download_failure or
 * download_cancel). Each such event carries a duration measured from DownloadContext.startTime,
 * which PhotoDownloadWrapper.onStart sets. In VideoDownloader's flow, config.callback is
 * VideoDownloader itself and config.listener is the notifier from buildParams.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import Y.ARunnableS2S0100000_1
import com.zhiliaoapp.musically.tg.R
import java.io.File

/**
 * 下载结果处理类
 */
class DownloadResultHandler : app.feed.ProcessConfigDownloadCallback<app.feed.ProcessConfig> {
    
    /**
     * The config last passed to onResult; handleInProgress and handleFailed read its activity to
     * show UI when ActivityTracker has no current activity.
     */
    var request: app.feed.ProcessConfig? = null
    
    init {
        // Runs once per instance, and downloadVideo builds a new handler for every download, so
        // the service's task queue is initialised before each chain is started.
        com.ss.android.ugc.aweme.DownloadServiceImpl.getInstance().initTaskQueue()
    }
    
    override fun onResult(config: ProcessConfig) {
        request = config
        
        // Only the first matching check is handled; a config matching none of the four is stored
        // in request and nothing else happens.
        when {
            app.feed.ProcessStatusChecker.isFinished(config) -> {
                // Passes config.text as the message; in VideoDownloader's flow this reaches
                // VideoDownloader.onStart, which raises the queue config's count and clears
                // isDownloading.
                config.callback?.onStart(config.text)
                app.feed.DownloadQueueManager.resetConfig()
            }
            app.feed.ProcessStatusChecker.isInProgress(config) -> {
                handleInProgress(config)
            }
            app.feed.ProcessStatusChecker.isSuccess(config) -> {
                handleSuccess(config)
            }
            app.feed.ProcessStatusChecker.isFailed(config) -> {
                handleFailed(config)
            }
        }
    }
    
    private fun handleInProgress(config: ProcessConfig) {
        val shareUrl = config.text
        val aweme = config.aweme
        // A null aweme is sent as an empty aid with type -1; the etag is the download id that
        // downloadVideo put into the stats.
        com.ss.android.ugc.aweme.DownloadServiceImpl.getInstance()
            .enqueueDownload(aweme?.aid ?: "", aweme?.awemeType ?: -1, config.stats?.etag)
        
        config.callback?.onStart(config.text)
        
        val isFromShare = app.feed.DownloadContext.enterFrom == "enter_from_share"
        
        // The toast is shown only for share entries with no tracked activity, on the request's own
        // activity; width 0 gives a fixed success text, width 1 a plural text built from count,
        // and any other width shows nothing.
        if (isFromShare && app.feed.ActivityTracker.getInstance().currentActivity == null) {
            val activity = request?.activity
            if (activity != null) {
                if (config.width == 0) {
                    app.feed.ToastBuilder.makeSuccessText(activity, R.string.eiq).bindLifecycle()
                } else if (config.width == 1) {
                    val formattedCount = app.feed.CountFormatter.format(config.count)
                    app.feed.ToastBuilder.makeText(
                        activity,
                        activity.resources.getQuantityString(R.plurals.dh, config.count, formattedCount)
                    ).bindLifecycle()
                }
            }
        }
        
        // Notifies the listener before the batch check; any exception it throws is printed and the
        // steps below still run.
        finishProgress(config)
        
        val queueConfig = app.feed.DownloadQueueManager.config
        // count is raised by VideoDownloader.onStart (already called above for this item) and
        // offset by onSuccess, so the batch ends when their sum reaches mode; e.g. mode 3 with
        // count 2 and offset 1 sets SUCCESS and resets, while count 2 and offset 0 leaves it
        // running.
        if (queueConfig.mode == queueConfig.count + queueConfig.offset) {
            app.feed.DownloadContext.updateState(app.feed.ProcessState.SUCCESS, config.stats)
            app.feed.DownloadQueueManager.resetConfig()
        }
        
        app.feed.DownloadContext.endTime = System.currentTimeMillis()
        // Elapsed seconds since DownloadContext.startTime; e.g. 4500 ms gives 4.5.
        val duration = (app.feed.DownloadContext.endTime - app.feed.DownloadContext.startTime) / 1000.0
        
        // config.text is the saved file's path, which PhotoDownloadWrapper.onSuccess writes; a
        // missing file or a directory counts as size 0.
        val file = File(shareUrl)
        val size = if (file.exists() && file.isFile) file.length() else 0L
        val sizeInKB = size / 1024.0
        // KB per second; e.g. 2048000 bytes is 2000.0 KB and over 4.0 s gives 500.0. Double
        // division means a zero duration yields Infinity, or NaN when size is also 0, instead of
        // throwing.
        val speed = sizeInKB / duration
        
        val params = app.feed.EventParams()
        params.put("end_download", app.feed.DownloadContext.endTime.toString())
        params.put("is_self_video", if (com.ss.android.ugc.aweme.DownloadServiceImpl.getInstance().canDownload(app.feed.DownloadContext.currentAweme)) "1" else "0")
        params.put("is_play_cache", "0")
        params.put("download_id", app.feed.CookieUtils.getSessionId() ?: "")
        params.put("group_id", app.feed.DownloadContext.currentAweme?.aid ?: "")
        params.put("author_id", app.feed.DownloadContext.currentAweme?.getAuthorUid() ?: "")
        params.put("enter_from", config.stats?.etag)
        params.put("download_speed", speed.toString())
        params.put("duration", duration.toString())
        params.put("download_method", config.stats?.userAgent)
        params.put("package_size", sizeInKB.toString())
        // retry is the session's state, which VideoDownloader.resumeDownload increments; it reads
        // "null" when there is no session.
        params.put("retry", "${app.feed.VideoDownloader.session?.state}")
        // Here a null aweme reports false, while the other two branches report null.
        params.put("is_mute", if (aweme != null) app.feed.AwemeChecks.isMuted(aweme) else false)
        params.put("is_copyright_violation", if (aweme != null) app.feed.AwemeChecks.isCopyrightViolation(aweme) else false)
        app.feed.AwemeEventUtils.addAwemeParams(params, aweme)
        app.feed.AppLogEventTracker.logMap("download_end", params.params)
        com.ss.android.ugc.aweme.DownloadServiceImpl.getInstance().postDownloadEvent(null)
        
        app.feed.FeedbackRecorder.record("download_success", "")
    }
    
    /**
     * Notifies config.callback's onSuccess with the error message, shows banner event 0 for
     * share-cookie requests, resets the queue config, sets DownloadContext to FAILED and logs
     * download_failure with priority as error_code; in VideoDownloader's flow onSuccess raises the
     * queue config's offset.
     */
    private fun handleSuccess(config: ProcessConfig) {
        val aweme = config.aweme
        finishProgress(config)
        config.callback?.onSuccess(config.errorMessage)
        
        if (config.stats?.cookie == "share") {
            app.feed.ShareDownloadBanner.handleBannerEvent(0)
        }
        
        app.feed.DownloadQueueManager.resetConfig()
        app.feed.DownloadContext.updateState(app.feed.ProcessState.FAILED, config.stats)
        
        app.feed.DownloadContext.endTime = System.currentTimeMillis()
        val duration = (app.feed.DownloadContext.endTime - app.feed.DownloadContext.startTime) / 1000.0
        
        val params = app.feed.EventParams()
        params.put("enter_from", config.stats?.etag ?: "")
        params.put("group_id", app.feed.DownloadContext.currentAweme?.aid ?: "")
        params.put("author_id", app.feed.DownloadContext.currentAweme?.getAuthorUid() ?: "")
        params.put("is_self_video", if (com.ss.android.ugc.aweme.DownloadServiceImpl.getInstance().canDownload(app.feed.DownloadContext.currentAweme)) "1" else "0")
        // priority carries the code PhotoDownloadWrapper.onError stores, or -1 from onCancel.
        params.put("error_code", "${config.priority}")
        params.put("follow_status", "${app.feed.DownloadContext.currentAweme?.author?.getFollowStatus()}")
        params.put("duration", duration.toString())
        params.put("download_method", config.stats?.userAgent)
        params.put("failure_download", app.feed.DownloadContext.endTime.toString())
        params.put("retry", "${app.feed.VideoDownloader.session?.state}")
        params.put("is_mute", if (aweme != null) app.feed.AwemeChecks.isMuted(aweme) else null)
        params.put("is_copyright_violation", if (aweme != null) app.feed.AwemeChecks.isCopyrightViolation(aweme) else null)
        app.feed.AwemeEventUtils.addAwemeParams(params, aweme)
        app.feed.AppLogEventTracker.logMap("download_failure", params.params)
        com.ss.android.ugc.aweme.DownloadServiceImpl.getInstance().postDownloadEvent(null)
        
        app.feed.FeedbackRecorder.record("download_error", "${config.priority}")
    }
    
    /**
     * Calls onFailure with the message (in VideoDownloader's flow this clears isDownloading and
     * pendingAweme and logs code -10215), resets the queue config at once, and logs
     * download_cancel with the end time under cancel_download.
     */
    private fun handleFailed(config: ProcessConfig) {
        finishProgress(config)
        config.callback?.onFailure(config.errorMessage)
        app.feed.DownloadQueueManager.resetConfig()
        
        val aweme = config.aweme
        val currentActivity = app.feed.ActivityTracker.getInstance().currentActivity
        
        // Without a tracked activity, the follow-up runs on the UI thread of the request's
        // activity, and only if that activity is a FragmentActivity.
        if (currentActivity == null) {
            val activity = request?.activity
            if (activity is FragmentActivity) {
                activity.runOnUiThread(ARunnableS2S0100000_1(config, 35))
            }
        }
        
        app.feed.DownloadContext.endTime = System.currentTimeMillis()
        val duration = (app.feed.DownloadContext.endTime - app.feed.DownloadContext.startTime) / 1000.0
        
        val params = app.feed.EventParams()
        params.put("group_id", app.feed.DownloadContext.currentAweme?.aid ?: "")
        params.put("author_id", app.feed.DownloadContext.currentAweme?.getAuthorUid() ?: "")
        params.put("is_self_video", if (com.ss.android.ugc.aweme.DownloadServiceImpl.getInstance().canDownload(app.feed.DownloadContext.currentAweme)) "1" else "0")
        params.put("follow_status", "${app.feed.DownloadContext.currentAweme?.author?.getFollowStatus()}")
        params.put("duration", duration.toString())
        params.put("cancel_download", app.feed.DownloadContext.endTime.toString())
        params.put("retry", "${app.feed.VideoDownloader.session?.state}")
        params.put("download_method", config.stats?.userAgent)
        params.put("enter_from", config.stats?.etag ?: "")
        params.put("is_mute", if (aweme != null) app.feed.AwemeChecks.isMuted(aweme) else null)
        params.put("is_copyright_violation", if (aweme != null) app.feed.AwemeChecks.isCopyrightViolation(aweme) else null)
        app.feed.AwemeEventUtils.addAwemeParams(params, aweme)
        app.feed.AppLogEventTracker.logMap("download_cancel", params.params)
        com.ss.android.ugc.aweme.DownloadServiceImpl.getInstance().postDownloadEvent(null)
        
        app.feed.FeedbackRecorder.record("download_cancel", "")
    }
    
    companion object {
        /**
         * Shared by the three outcome branches; catching Exception means a failing listener cannot
         * stop the callback, reset and logging that follow.
         */
        fun finishProgress(config: ProcessConfig) {
            try {
                config.listener?.onFinished()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
