/*
 * Drives one video download and turns its lifecycle events into a ProcessConfig for the callback.
 * The config arrives through onResult, which stores it. It then either reports a file already at
 * filePath or checks storage permission before starting the download. Later, onSuccess, onError
 * and onCancel update that same stored config and pass it on through dispatch, while onStart only
 * marks it. The status set on each path is 5 on start, 4 for an existing file, 1 on success, 2 on
 * error and 3 on cancel. Start and progress also update DownloadContext and the progress tracker.
 */
package app.feed

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.zhiliaoapp.musically.tg.R
import java.util.LinkedHashMap

class DownloadProcessor(
    val aweme: Aweme?,
    val enterFrom: String?,
    val sourceId: String?,
    val urlList: List<String>?,
    val logPb: String?,
    val fileName: String?,
    val settings: IntSettings,
    val errorReporter: DownloadResultLogSink?,
    val progressTracker: DownloadProgressListener,
    val callback: DownloadProcessCallback<ProcessConfig>?,
    val trackInfo: DownloadExtra
) : DownloadProcessCallback<ProcessConfig>, DownloadLifecycleListener {

    var mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set by onResult. Until then, onStart, onError, onSuccess and onCancel find it null and skip
     * their status update and dispatch.
     */
    var result: ProcessConfig? = null
    /**
     * Computed once at construction, from the activity current at that moment and fileName.
     * onResult tests it for an existing file, and onSuccess reports it as the config text.
     */
    var filePath: String? = FileUtils.buildFilePath(ActivityTracker.instance.getCurrentActivity(), fileName)

    override fun onStart() {
        val config = result
        if (config != null) {
            config.status = 5
        }
        // Before any bytes arrive, the tracker gets select's result for the download-type key with
        // 0 as the value. onProgress makes the same call with the real percentage.
        val videoDownloadType = settings.select(DownloadKeys.VIDEO_DOWNLOAD_TYPE, 0)
        progressTracker.onProgress(videoDownloadType)
        // Only share-initiated downloads raise the banner event, because
        // ShareRouter.downloadVideoForShare sets their DownloadExtra cookie to share.
        if (trackInfo.cookie == "share") {
            ShareDownloadBanner.handleBannerEvent(1)
        }
        DownloadContext.updateState(ProcessState.PROGRESS, trackInfo)
        // The start time is stored in DownloadContext before it is logged, so start_download and
        // the shared state hold the same value.
        DownloadContext.startTime = java.lang.System.currentTimeMillis()
        val params = EventParams()
        params.put("start_download", DownloadContext.startTime.toString())
        params.put("is_server_watermark", "1")
        params.put("is_self_video", if (DownloadContext.currentAweme.isAuthor()) "1" else "0")
        params.put("is_play_cache", "0")
        params.put("download_id", CookieUtils.getSessionId() ?: "")
        val currentAweme = DownloadContext.currentAweme
        params.put("group_id", currentAweme?.aid ?: "")
        params.put("author_id", DownloadContext.currentAweme?.getAuthorUid() ?: "")
        params.put("enter_from", enterFrom ?: "")
        // Calling toString on a nullable result yields the text null when there is no current
        // aweme, author or task, so follow_status and retry can be logged as null.
        params.put("follow_status", (DownloadContext.currentAweme?.author?.getFollowStatus()).toString())
        params.put("retry", (ShareRouter.downloadTask?.state).toString())
        params.put("download_method", trackInfo.userAgent)
        params.put("enter_method", trackInfo.cookie)
        params.put("is_mute", if (aweme != null) AwemeChecks.isMuted(aweme) else null)
        params.put("is_copyright_violation", if (aweme != null) AwemeChecks.isCopyrightViolation(aweme) else null)
        AwemeEventUtils.addAwemeParams(params, aweme)
        AppEventLogger.logMap("download_start", params.params)
        EventBusPoster.updateDownloadStatus(DownloadStatus(DownloadContext.currentAweme?.aid))
        FeedbackRecorder.record("download_start", "")
    }

    override fun onProgress(downloaded: Int, total: Int) {
        // The percentage is truncated toward zero: 30 of 120 gives 25.0 and then 25. It passes
        // through settings.select under the download-type key before reaching the tracker and
        // DownloadContext. A total of 0 makes the float division give NaN or infinity, which toInt
        // turns into 0 or Int.MAX_VALUE.
        val progress = settings.select(DownloadKeys.VIDEO_DOWNLOAD_TYPE, (downloaded.toFloat() / total * 100.0f).toInt())
        progressTracker.onProgress(progress)
        DownloadContext.updateProgress(progress)
    }

    override fun onError(code: Int, error: Throwable?) {
        errorReporter?.log(1, "DownloadProcessor onFailure")
        val config = result
        if (config != null) {
            config.status = 2
            // The failure code travels in priority alongside status 2. The Throwable itself is not
            // passed on.
            config.priority = code
            dispatch(config)
        }
    }

    override fun onResult(config: ProcessConfig) {
        // Stored first so that the lifecycle callbacks triggered by this download update the same
        // config object.
        result = config
        if (FileChecker.exists(filePath)) {
            // The file is already on disk, so report success without downloading again
            if (DownloadContext.enterFrom == "enter_from_share") {
                val activity = ActivityTracker.instance.getCurrentActivity()
                if (activity != null) {
                    ToastBuilderAlias.makeSuccessText(activity, R.string.eiq).show()
                }
            }
            config.status = 4
            // When filePath is null the text becomes empty.
            config.text = filePath ?: ""
            dispatch(config)
            DownloadContext.updateState(ProcessState.SUCCESS, trackInfo)
        } else {
            val lazyState = LazyInitializer(this, 0x16c)
            val dispatcher = ViewStubInflater(this, config, 6)
            // With no current activity, the method returns here without dispatching, so the
            // callback receives nothing for this config.
            val activity = ActivityTracker.instance.getCurrentActivity() ?: return
            // Below API 33 the storage permission has to be granted before the download starts
            if (Build.VERSION.SDK_INT >= 33 || PermissionManager.hasPermissions(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                lazyState.invoke()
            } else {
                // While the popup preference is enabled, it is switched off and the event is
                // logged. On later attempts the event is logged only when a rationale should be
                // shown. The permission request follows in either case.
                if (PopupPreferences.isStoragePopupEnabled()) {
                    PopupPreferences.disableStoragePopup()
                    val logParams = LinkedHashMap<String, String>()
                    logParams["permission_type"] = "storage"
                    AppEventLogger.logMap("permission_toast_show", logParams)
                } else if (ActivityPermissionChecker.shouldShowRationale(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    val logParams = LinkedHashMap<String, String>()
                    logParams["permission_type"] = "storage"
                    AppEventLogger.logMap("permission_toast_show", logParams)
                }
                // The permission callback receives the same deferred start that the granted branch
                // invokes directly, plus the dispatcher built with this config.
                PermissionManager.requestWithCallback(activity, DownloadStoragePermissionCallback(lazyState, dispatcher, activity), "android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }
    }

    override fun onSuccess(path: String?) {
        // Shared across all instances, so it holds the path of whichever processor reported
        // success most recently.
        lastFilePath = filePath
        val config = result
        if (config != null) {
            config.status = 1
            // dataUrl carries the path the downloader reported, while text keeps the path this
            // processor computed at construction.
            config.dataUrl = path
            config.text = filePath
            dispatch(config)
        }
    }

    override fun onCancel() {
        errorReporter?.log(1, "DownloadProcessor onCancel")
        val config = result
        if (config != null) {
            config.status = 3
            // A cancel always reports priority -1 in place of an error code.
            config.priority = -1
            dispatch(config)
        }
    }

    /**
     * Every dispatched status goes through here. With no callback, the update is dropped.
     */
    fun dispatch(config: ProcessConfig) {
        val cb = callback
        if (cb != null) {
            cb.onResult(config)
        }
    }

    companion object {
        var lastFilePath: String? = null
    }
}
