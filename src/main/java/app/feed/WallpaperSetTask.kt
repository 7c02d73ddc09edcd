/*
 * Runnable that sets a live wallpaper from wallpaperPath. When no service implementation is
 * available, it shows a dialog and finishes the listener. Otherwise it attaches the listener to
 * the real service, initializes the service and tries to set the wallpaper.
 */
package app.feed

import android.app.Activity
import com.bytedance.tiktok.go.live.wallpaper.api.DefaultLiveWallpaperService
import com.zhiliaoapp.musically.tg.R

class WallpaperSetTask(
    val wallpaperService: DefaultLiveWallpaperService,
    val progressPublisher: DownloadTaskListener?,
    val activity: Activity,
    val wallpaperPath: String,
    val title: String
) : Runnable {

    override fun run() {
        if (!LiveWallpaperManager.isServiceImplAvailable()) {
            val dialog = AlertDialogBuilder(activity)
            dialog.setTextRes(R.string.d39)
            dialog.show()
            progressPublisher?.onFinish()
            return
        }
        val realService = wallpaperService.getRealService()
        // The listener is attached only when both the listener and the real service exist.
        if (progressPublisher != null && realService != null) {
            realService.setProgressPublisher(progressPublisher)
        }
        wallpaperService.realInit()
        val result = realService?.trySetWallpaper(activity, wallpaperPath, title) ?: false
        // On success, onFinish is not called here. It is called only on the unavailable path and
        // when trySetWallpaper fails or there is no real service.
        if (result) return
        progressPublisher?.onFinish()
    }
}
