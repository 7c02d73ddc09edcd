package app.feed

/**
 * The video step of the download queue: downloads the config's video (awemeId as url, tags as
 * backup urls, path as file name) and hands the config on with the outcome. Status 1 is success
 * (dataUrl and text carry the saved file), 2 an error (priority carries its code), 3 a cancel.
 */
class VideoDownloadTask : ProcessConfigDownloadCallback<ProcessConfig>, DownloadLifecycleListener {

    var request: ProcessConfig? = null

    override fun onResult(config: ProcessConfig) {
        request = config
        // Configs that are not ready to download pass through unchanged.
        if (!ProcessStatusChecker.isInProgress(config)) {
            DownloadQueueManager.pollTask()?.onResult(config)
            return
        }
        val downloadTask = DownloadTaskFactory.create { builder ->
            builder.url = config.awemeId ?: ""
            builder.backupUrls = config.tags
            builder.fileName = config.path
            builder.listener = this
            builder.extra = config.stats ?: DownloadExtra()
        }
        // Kept so resetDownloadState can cancel it and the retry count can be read from it.
        VideoDownloader.session = downloadTask
        DownloadDispatcher.enqueue(downloadTask.info)
    }

    override fun onStart() {
        val config = request ?: return
        // Status 5 marks the config as downloading.
        config.status = 5
        config.listener?.onProgress(0)
        if (config.stats?.cookie == "share") {
            ShareDownloadBanner.handleBannerEvent(1)
        }
        DownloadContext.updateState(ProcessState.PROGRESS, config.stats)
        // The result handler measures the duration from this value.
        DownloadContext.startTime = System.currentTimeMillis()
        val aweme = DownloadContext.currentAweme
        val params = EventParams()
        params.put("start_download", DownloadContext.startTime.toString())
        params.put("is_self_video", if (aweme.isAuthor()) "1" else "0")
        params.put("download_id", CookieUtils.getSessionId() ?: "")
        params.put("group_id", aweme?.aid ?: "")
        params.put("author_id", aweme?.getAuthorUid() ?: "")
        params.put("enter_from", config.cacheKey ?: "")
        params.put("retry", "${VideoDownloader.session?.state}")
        params.put("download_method", config.stats?.userAgent)
        params.put("enter_method", config.stats?.cookie)
        AwemeEventUtils.addAwemeParams(params, config.aweme)
        AppLogEventTracker.logMap("download_start", params.params)
        FeedbackRecorder.record("download_start", "")
    }

    override fun onProgress(progress: Int, total: Int) {
        // 30 of 120 gives 25; a total of 0 gives 0.
        val percentage = if (total > 0) (progress.toFloat() / total * 100f).toInt() else 0
        request?.listener?.onProgress(percentage)
        DownloadContext.updateProgress(percentage)
    }

    override fun onSuccess(path: String) {
        val config = request ?: return
        config.status = 1
        config.dataUrl = path
        config.text = path
        DownloadQueueManager.pollTask()?.onResult(config)
    }

    override fun onError(code: Int, ex: Throwable) {
        val config = request ?: return
        config.status = 2
        config.priority = code
        config.errorMessage = "video download fail, msg = ${ex.message}"
        DownloadQueueManager.pollTask()?.onResult(config)
    }

    override fun onCancel() {
        val config = request ?: return
        config.status = 3
        config.priority = -1
        config.errorMessage = "video download cancel"
        DownloadQueueManager.pollTask()?.onResult(config)
    }
}
