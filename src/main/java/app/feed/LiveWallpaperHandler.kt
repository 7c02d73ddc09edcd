/*
 * Routes live_wallpaper deep links to the live wallpaper service from EmptyRegistryHolder's
 * registry. matches accepts a link only when that service is present and reports its settings
 * entrance as shown, and it marks a wallpaper launch along the way. handle then opens the
 * wallpaper page, passing the first-install flag.
 */
package app.feed

import android.app.Activity
import android.net.Uri
import com.bytedance.tiktok.go.live.wallpaper.api.ILiveWallpaperService

/**
 * Opens the live wallpaper page.
 */
class LiveWallpaperHandler : BaseDeepLinkHandler() {

    // Matches live_wallpaper links only when the wallpaper entrance is shown in settings
    override fun matches(uri: Uri, host: String, path: String): Boolean {
        val isLiveWallpaper = host == "live_wallpaper"
        // An absent value or anything other than "true" reads as false.
        val isFromWallpaper = uri.getQueryParameter("is_from_wallpaper")?.toBoolean() ?: false

        if (isLiveWallpaper) {
            if (isFromWallpaper) {
                // A lookup that throws is treated as no service, so the launch mark is skipped
                // silently.
                val service = try {
                    EmptyRegistryHolder.getRegistry()
                        .getService(ILiveWallpaperService::class.java, false)
                } catch (e: Throwable) {
                    null
                }
                (service as ILiveWallpaperService?)?.setLaunchFromWallpaper()
            }
            // The presence check comes first, so getService is only called when the service
            // exists.
            val service = EmptyRegistryHolder.getRegistry()
                .getServiceIfPresent(ILiveWallpaperService::class.java)
            if (service != null) {
                val wallpaperService = try {
                    EmptyRegistryHolder.getRegistry()
                        .getService(ILiveWallpaperService::class.java, false)
                } catch (e: Throwable) {
                    null
                } as ILiveWallpaperService?
                if (wallpaperService != null && wallpaperService.isShowWallpaperEntranceInSettings) {
                    return true
                }
            }
        }
        return false
    }

    override fun handle(activity: Activity, uri: Uri, isFromSDK: Boolean) {
        // Defaults to false when the parameter is missing or not "true".
        val isFirstInstallLaunch = uri.getQueryParameter("is_first_install_launch")?.toBoolean() ?: false
        // If the lookup throws or returns null, nothing opens.
        val wallpaperService = try {
            EmptyRegistryHolder.getRegistry().getService(ILiveWallpaperService::class.java, false)
        } catch (e: Throwable) {
            null
        }
        (wallpaperService as ILiveWallpaperService?)
            ?.gotoLiveWallpaper(activity, isFirstInstallLaunch, "plugin")
    }
}
