/*
 * Turns the stages of a feature-module install into shared progress state, status broadcasts,
 * event logs and error dialogs or toasts. install decides whether to hand the session to
 * CommandDispatcher. onStart marks DownloadProgressState as downloading and dispatches status 1
 * through MusicListenerStore.listeners, onProgress dispatches 3, and onFinish clears the flag and
 * dispatches 5. install reads downloading, and onError reads forceDownload as onStart last set it.
 * onError picks a dialog or toast from the code of an InstallCodeException and records feature
 * name, error type and entry point on FeatureLoadErrorHelper.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import Y.StorageFullCallable
import Y.ACallableS0S1000000_1
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.google.android.play.core.splitcompat.SplitCompat
import com.zhiliaoapp.musically.tg.R

/**
 * Subclasses supply the feature name that onError uses; the install callbacks are final, so
 * subclasses cannot override them.
 */
abstract class AbstractInstallListener :
    EditSession() {

    /**
     * Builds its instance only on the first read of helper.
     */
    val lazyHelper =
        lazy { DownloadCameraSchedulerHelperImpl() }
    private val helper get() = lazyHelper.value

    final override fun onPrepare(config: InstallConfig) {
        super.onPrepare(config)
        // Calls SplitCompat.installActivity on each activity in the stack so that each can reach
        // the new module's code and resources; a failure on one activity is ignored and the loop
        // moves on.
        ActivityStack.getActivityStack().forEach {
            try {
                SplitCompat.installActivity(it)
            } catch (e: Exception) {
            }
        }
    }

    override fun onProgress(config: InstallConfig, current: Long, total: Long) {
        super.onProgress(config, current, total)
        // Reading helper only forces lazyHelper to create its instance; the value is not used.
        helper
        MusicListenerStore.listeners.dispatch(DownloadCameraStatus.setDownloadStatus(3))
    }

    final override fun onError(config: InstallConfig, exception: InstallException) {
        super.onError(config, exception)
        // Silent installs stop here with no dialog, toast or log, and errors of any other
        // exception type produce nothing.
        if (config.isSilent) return
        if (exception is InstallCodeException) {
            val featureName = name
            val errorCode = exception.code
            // A null enterFrom becomes "" so the helper fields and logs always get a non-null
            // entry point.
            val enterFrom = config.enterFrom ?: ""
            // May be null; the -14 and -6 branches then skip their dialog but still log the popup
            // event.
            val activity = ActivityStack.getValidTopActivity()
            FeatureLoadErrorHelper.enterFrom = enterFrom
            when (errorCode) {
                -14 -> {
                    activity?.run {
                        // These fields are set only when an activity exists; the log call below
                        // passes the name explicitly.
                        FeatureLoadErrorHelper.featureName = featureName
                        FeatureLoadErrorHelper.errorType = "wrong_app_version"
                        FeatureLoadErrorHelper.showErrorDialog(
                            this, R.string.dhv, R.string.di3, R.string.di4,
                            WrongVersionClickListener(this, featureName)
                        )
                    }
                    FeatureLoadErrorHelper.logEvent("loading_error_popup_show", featureName, "wrong_app_version", null)
                }

                -10 -> {
                    // Unlike the other dialog cases, these fields are set even when there is no
                    // activity.
                    FeatureLoadErrorHelper.featureName = featureName
                    FeatureLoadErrorHelper.errorType = "not_enough_storage"
                    // Only df_editor gets the dialog with a settings button. Every other feature
                    // hands StorageFullCallable(2) to TaskExecutor. With no activity, df_editor
                    // shows nothing but still logs the event.
                    if (featureName == "df_editor") {
                        activity?.run {
                            val builder = CustomAlertDialogBuilder(this)
                            builder.setTitle(R.string.clb)
                            builder.setMessage(R.string.cla)
                            builder.setNeutralButton(
                                builder.context.getString(R.string.cl3), ButtonListener.instance, false
                            )
                            builder.setPositiveButton(R.string.cl_, SettingsClickListener(this))
                            builder.autoDismiss = true
                            builder.cancelable = false
                            builder.create().show()
                        }
                    } else {
                        TaskExecutor.execute(StorageFullCallable(2), TaskExecutor.executor, null)
                    }
                    FeatureLoadErrorHelper.logEvent("loading_error_popup_show", featureName, "not_enough_storage", null)
                }

                -6 -> {
                    activity?.run {
                        FeatureLoadErrorHelper.featureName = featureName
                        FeatureLoadErrorHelper.errorType = "download_error"
                        FeatureLoadErrorHelper.showErrorDialog(
                            this, R.string.d_v, R.string.dho, R.string.di5,
                            DownloadErrorClickListener(this, featureName, enterFrom)
                        )
                    }
                    FeatureLoadErrorHelper.logEvent("loading_error_popup_show", featureName, "download_error", null)
                }

                else -> {
                    // Falls back to the application context, so the message can still be resolved
                    // when no activity is on screen.
                    val appContext: Context = ActivityStack.getValidTopActivity() ?: AppEnvironmentHolder.application
                    var msg = appContext.getString(R.string.d_v)
                    // msg stays the generic d_v text unless the feature is df_editor and
                    // forceDownload is true. In that case c_n is used and
                    // aab_download_fail_toast_show is logged. Example: df_editor with
                    // forceDownload true gives c_n, and any other feature name gives d_v.
                    if (TextUtils.equals(featureName, "df_editor")) {
                        if (DownloadProgressState.forceDownload) {
                            if (featureName == "df_editor") {
                                msg = appContext.getString(R.string.c_n)
                                val eventParams = EventParams()
                                eventParams.put("enter_from", enterFrom)
                                EventLogger.logMap("aab_download_fail_toast_show", eventParams.map)
                            } else {
                                val editorName = appContext.getString(R.string.dhj)
                                msg = String.format(appContext.getString(R.string.dhu), editorName)
                            }
                        }
                    }
                    // The message is handed to TaskExecutor rather than shown here.
                    TaskExecutor.execute(ACallableS0S1000000_1(msg, 1), TaskExecutor.executor, null)
                    FeatureLoadErrorHelper.logEvent("loading_error_popup_show", featureName, "other", null)
                }
            }
        }
    }

    final override fun install(activity: Activity?, config: InstallConfig) {
        // While another install is running, the dispatch happens only when the activity, or else
        // the top activity, is a FragmentActivity. In every other case this call does nothing.
        if (DownloadProgressState.downloading) {
            val wrappedActivity = activity ?: ActivityStack.getTopActivity()
            if (wrappedActivity is FragmentActivity) {
                // Set only on the FragmentActivity path and before the dispatch.
                CancelDownloadDialog.dialogShowing = true
                val enterFrom = config.enterFrom ?: ""
                DownloadLoggerHolder.loggerInstance.init(wrappedActivity, enterFrom)
                // A FeedToastObserver bound to this activity and entry point is registered before
                // dispatch, so it is in place for the status values dispatched later.
                MusicListenerStore.listeners.observe(
                    wrappedActivity,
                    FeedToastObserver<DownloadCameraStatus>(enterFrom, wrappedActivity)
                )
                CommandDispatcher.instance.dispatch(this, config)
            }
        } else {
            CommandDispatcher.instance.dispatch(this, config)
        }
    }

    final override fun onStart(config: InstallConfig) {
        super.onStart(config)
        val eventParams = EventParams()
        eventParams.put("enter_from", config.enterFrom)
        EventLogger.logMap("camera_installing_start", eventParams.map)
        // downloading stays true from here until onFinish. forceDownload is the inverse of
        // isSilent, and onError reads it to pick the toast text.
        DownloadProgressState.downloading = true
        DownloadProgressState.setForceDownload(!config.isSilent)
        MusicListenerStore.listeners.dispatch(DownloadCameraStatus.setDownloadStatus(1))
        // The start toast depends on config, while the log and status dispatch above run either
        // way.
        if (config.showToast) {
            ToastBuilder.makeText(context, R.string.c_o).show()
        }
    }

    final override fun onFinish(config: InstallConfig) {
        super.onFinish(config)
        helper
        // Once this is cleared, the next install call dispatches directly without the
        // FragmentActivity check.
        DownloadProgressState.downloading = false
        MusicListenerStore.listeners.dispatch(DownloadCameraStatus.setDownloadStatus(5))
    }

    /**
     * Each call returns a new UploadProgressState wrapping this session.
     */
    final override fun createProgressController(): InstallProgressController = UploadProgressState(
        this
    )
}
