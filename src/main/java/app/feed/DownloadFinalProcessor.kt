/*
 * Turns a download outcome into side effects: a log line, a task-closing callback, a state change
 * in the shared DownloadContext, an analytics event and a status post. onResult tests isFinished,
 * isInProgress, isSuccess and isFailed in that order and runs only the first that holds. The
 * isInProgress branch records "download_end" with SUCCESS, the isSuccess branch records
 * "download_failure" with FAILED, and the isFailed branch records "download_cancel" with NONE.
 * Each of those three calls closeTask, stores DownloadContext.endTime, measures seconds since
 * DownloadContext.startTime and ends by posting DownloadStatus(null).
 */
package app.feed


import com.zhiliaoapp.musically.tg.R
import java.io.File

/**
 * processor is optional, so every log call is skipped when it is null; usePartitionSpecificWriter
 * is told the task is over through closeTask.
 */
class DownloadFinalProcessor(
        val processor: DownloadResultLogSink?,
        val usePartitionSpecificWriter: DownloadProgressListener) : DownloadProcessCallback<ProcessConfig> {


    /**
     * Built once per processor with a ThrottledTask interceptor added; only the isInProgress
     * branch attaches params to it.
     */
    val analyticsEventTracker = ModelPresenter<Any, Any>().apply {
        addInterceptor(ThrottledTask())
    }


    override fun onResult(event: ProcessConfig?) {
        // The cast makes a non-null event a precondition: passing null throws here before any
        // branch runs.
        val context = event as ProcessConfig


        // Log-only path: it returns before closeTask, the state change and any event, so
        // DownloadContext is left untouched.
        if (context.isFinished()) {
            processor?.log(context.text)
            return
        }


        if (context.isInProgress()) {
            ThreadPools.getExecutor().execute {
                IntentFactory.gestureNavigateBack(
                        context.dataUrl, context.text, false
                )
            }
            val awesome = context.aweme
            val aid = awesome?.aid ?: ""
            val count = awesome?.awemeType ?: -1
            val pageType = context.stats.enterFrom
            val eventParams = AnalyticsEventParamsBuilder()
            eventParams.eventName = aid
            eventParams.duration = 1
            eventParams.count = count
            // The status comes from the enter-from page: enterFrom is mapped to a report page
            // type, then to a status code.
            eventParams.status = pageType.toReportPageType().toStatusCode()
            analyticsEventTracker.attach(eventParams.toParams())
            processor?.log(context.text)
            // The toast check reads the global DownloadContext.enterFrom, not
            // context.stats.enterFrom, and is skipped when no current activity is tracked.
            if (DownloadContext.enterFrom == "enter_from_share") {
                ActivityTracker.getInstance().currentActivity?.also {
                    ToastBuilderAlias.make(it, R.string.eiq).show()
                }
            }


            // closeTask runs before the state change and swallows its own exceptions, so a failing
            // onFinished never stops the state update or the event.
            closeTask()
            DownloadContext.updateState(ProcessState.SUCCESS, context.stats)


            DownloadContext.endTime = System.currentTimeMillis()
            val downloadDuration =
                (DownloadContext.endTime - DownloadContext.startTime) / 1000.0


            val videoDownloadFile = File(context.text)
            // A missing path or a directory counts as 0 bytes rather than failing.
            val fileSize = if (videoDownloadFile.exists() && videoDownloadFile.isFile) videoDownloadFile.length() else 0L
            val fileSizeKb = fileSize / 1024.0


            // Worked example: an end 2500 ms after startTime gives 2.5 s, and 5,120,000 bytes
            // gives 5000.0 KB, so the speed is 2000.0. A 0.0 duration gives Infinity, or NaN when
            // the size is also 0, and that text is logged as is.
            val downloadSpeed = fileSizeKb / downloadDuration


            val eventValue = EventParams().apply {
                put("end_download", DownloadContext.endTime.toString())
                put("is_self_video", if (!DownloadContext.currentAweme.isAuthor()) "0" else "1")
                put("is_play_cache", "0")
                put("download_id", CookieUtils.getSessionId() ?: "")
                put(
                    "group_id", DownloadContext.currentAweme?.aid ?: ""
                )
                put(
                    "author_id",
                    DownloadContext.currentAweme?.authorUid ?: ""
                )
                put("enter_from", context.stats.enterFrom)
                put("download_speed", "$downloadSpeed")
                put("duration", "$downloadDuration")
                put("download_method", context.stats.downloadMethod)
                put("package_size", "$fileSizeKb")
                // Falls back to "0" here; the failure and cancel branches interpolate the value
                // directly, giving "null" there.
                put(
                    "retry",
                    VideoDownloader.session?.state?.toString() ?: "0"
                )
                // Only this branch defaults is_mute and is_copyright_violation to false; the other
                // two pass the possibly null values through.
                put("is_mute", awesome?.isMute ?: false)
                put(
                    "is_copyright_violation",
                    awesome?.isCopyrightViolation ?: false
                )


                awesome.addAwemeParams(this)
            }


            eventValue.apply {
                EventTracker.logMap("download_end", this.values)
            }
            EventBusPoster.updateDownloadStatus(DownloadStatus(null))
            FeedbackRecorder.record("download_success", "")
        } else if (context.isSuccess()) {
            val awesome = context.aweme
            closeTask()
            processor?.log(1, "DownloadFinalProcessor onFailure")


            if (context.stats.shareFrom == "share") {
                ShareDownloadBanner.handleBannerEvent(0)
            }


            DownloadContext.updateState(ProcessState.FAILED, context.stats)


            DownloadContext.endTime = System.currentTimeMillis()
            val e = (DownloadContext.endTime - DownloadContext.startTime) / 1_000.0
            val eventValue = EventParams().apply {
                put(
                    "enter_from",
                    context.stats.enterFrom ?: ""
                )
                put(
                    "group_id", DownloadContext.currentAweme?.aid ?: ""
                )
                put(
                    "author_id",
                    DownloadContext.currentAweme?.authorUid ?: ""
                )
                put(
                    "is_self_video",
                    if (!DownloadContext.currentAweme.isAuthor()) "0" else "1")
                // context.priority is reported as the error code, both in this event and in the
                // feedback record below.
                put("error_code", "${context.priority}")
                put(
                    "follow_status",
                    "${DownloadContext.currentAweme?.author?.followStatus}")
                put("duration", "$e")
                put(
                    "failure_download",
                    DownloadContext.endTime.toString())
                put(
                    "download_method",
                    context.stats.downloadMethod)
                put(
                    "retry",
                    "${VideoDownloader.session?.state}")
                put("is_mute", awesome?.isMute)
                put(
                    "is_copyright_violation",
                    awesome?.isCopyrightViolation)


                awesome.addAwemeParams(this)
            }


            eventValue.apply {
                EventTracker.logMap("download_failure", this.values)
            }
            EventBusPoster.updateDownloadStatus(DownloadStatus(null))
            FeedbackRecorder.record("download_error", "${context.priority}")
        } else if (context.isFailed()) {
            closeTask()
            processor?.log(
                1, "DownloadFinalProcessor onCancel"
            )
            val awesome = context.aweme


            DownloadContext.updateState(ProcessState.NONE, context.stats)


            DownloadContext.endTime = System.currentTimeMillis()
            val downloadDuration =
                (DownloadContext.endTime - DownloadContext.startTime) / 1_000.0
            val eventValue = EventParams().apply {
                put(
                    "group_id",
                    DownloadContext.currentAweme?.aid ?: ""
                )
                put(
                    "author_id", DownloadContext.currentAweme?.authorUid ?: ""
                )
                put(
                    "is_self_video",
                    if (!DownloadContext.currentAweme.isAuthor()) "0" else "1")
                put(
                    "follow_status",
                    "${DownloadContext.currentAweme?.author?.followStatus}")
                put("duration", "$downloadDuration")
                put(
                    "cancel_download",
                    DownloadContext.endTime.toString())
                put(
                    "retry",
                    "${VideoDownloader.session?.state}")
                put(
                    "download_method",
                    context.stats.downloadMethod)
                put(
                    "enter_from",
                    context.stats.enterFrom ?: "")
                put("is_mute", awesome?.isMute)
                put(
                    "is_copyright_violation",
                    awesome?.isCopyrightViolation)


                awesome.addAwemeParams(this)
            }


            eventValue.apply {
                EventTracker.logMap("download_cancel", this.values)
            }
            EventBusPoster.updateDownloadStatus(DownloadStatus(null))
            FeedbackRecorder.record("download_cancel", "")
        }
    }


    /**
     * Wraps onFinished so that any Exception from it is printed and dropped; an Error still
     * propagates.
     */
    private fun closeTask() {
        try {
            usePartitionSpecificWriter.onFinished()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
