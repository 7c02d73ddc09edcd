/*
 * Resolves the install referrer string and uses it to tell whether the app was installed or
 * launched through a wallpaper. A non-empty value already held in LiveWallpaperKevaStore is
 * delivered at once; otherwise an InstallReferrerConnectTask is queued on TaskExecutor.
 * notifyReferrer hands a value to a callback on the main thread. recordWallpaperLaunch and
 * checkReferrerState combine the stored referrer with the stored launched-by-wallpaper state.
 */
package app.feed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.installreferrer.api.InstallReferrerClient

object InstallReferrerHelper {
    @JvmField
    var referrerClient: InstallReferrerClient? = null
    @JvmField
    var referrer: String? = null
    /**
     * Bound to the main looper, so every Runnable posted through it runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    fun initReferrer() {
        val application = PlayerKitAppContext.application
        val callback: InstallReferrerCallback = ReferrerValueSetter()

        val cachedReferrer = LiveWallpaperKevaStore.getInstallReferrer()
        // A non-empty stored referrer reaches the callback synchronously, on the calling thread,
        // and no connection task starts. An empty value falls through to the task.
        if (cachedReferrer.length > 0) {
            callback.onReferrerReady(cachedReferrer)
            return
        }
        TaskExecutor.execute(InstallReferrerConnectTask<Unit>(application, callback))
    }

    @JvmStatic
    fun notifyReferrer(callback: InstallReferrerCallback, referrer: String) {
        // The thread identity check lets main-thread callers get the callback inline, with no
        // extra message hop.
        if (Thread.currentThread() === Looper.getMainLooper().getThread()) {
            callback.onReferrerReady(referrer)
        } else {
            mainHandler.post(Runnable { callback.onReferrerReady(referrer) })
        }
    }

    /**
     * Follows the same steps as initReferrer, except that the caller supplies the context and the
     * callback.
     */
    fun fetchReferrer(context: Context, callback: InstallReferrerCallback) {
        val cachedReferrer = LiveWallpaperKevaStore.getInstallReferrer()
        if (cachedReferrer.length > 0) {
            callback.onReferrerReady(cachedReferrer)
            return
        }
        TaskExecutor.execute(InstallReferrerConnectTask<Unit>(context, callback))
    }

    @JvmStatic
    fun isWallpaperReferrer(referrer: String?): Boolean {
        // A null referrer never counts as a wallpaper referrer.
        return referrer != null && CharSequenceSearchUtils.containsText(referrer, "wallpaper", false)
    }

    fun recordWallpaperLaunch() {
        var shouldReport = false
        // The event is logged only when the stored referrer lacks "wallpaper" and the store does
        // not already report a wallpaper launch.
        if (!isWallpaperReferrer(LiveWallpaperKevaStore.getInstallReferrer()) && !LiveWallpaperKevaStore.isLaunchedByWallpaper()) {
            shouldReport = true
        }
        if (shouldReport) {
            AppEventLogger.onEventV3("app_install_from_wallpaper")
        }
        // The flag is written after the check and whether or not the event fired, so the check
        // above sees the state from before this launch.
        LiveWallpaperKevaStore.getRepo().storeBoolean("is_launch_by_wallpaper", true)
    }

    fun checkReferrerState(): Boolean {
        // The field is filled from the store only while it is null, so a value loaded once is
        // reused by later calls.
        if (referrer == null) {
            referrer = LiveWallpaperKevaStore.getInstallReferrer()
        }

        val isWallpaperRef = isWallpaperReferrer(referrer)
        val isLaunched = LiveWallpaperKevaStore.isLaunchedByWallpaper()

        // Trace: launched with a non-wallpaper referrer logs the error event and reaches the final
        // return true. Not launched but with a wallpaper referrer returns true. Neither case
        // returns false.
        if (isLaunched) {
            if (!isWallpaperRef) {
                AppEventLogger.onEventV3("google_referrer_error_event")
            }
        } else if (isWallpaperRef || isLaunched) {

            return true
        } else {
            return false
        }
        return true
    }
}
