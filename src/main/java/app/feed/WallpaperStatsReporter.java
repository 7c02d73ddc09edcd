/*
 * Logs wallpaper analytics events through AppLogEventTracker, encoding each boolean as 1 or 0.
 */
package app.feed;

import android.app.Activity;

public final class WallpaperStatsReporter {
    public static String googlePlayPackage = "com.android.vending";
    public static String wallpaperPackage = "com.zhiliao.musically.livewallpaper";

    /**
     * Whether the googlePlayPackage and wallpaperPackage apps are installed is checked at click
     * time. isDfPlugin comes from the caller.
     */
    public static void reportWallpaperIconClick(Activity activity, boolean isDfPlugin) {
        EventParams params = new EventParams();
        boolean isGpInstalled = FeatureGate.isAppInstalled(activity, googlePlayPackage);
        params.put("is_gp_install", isGpInstalled ? 1 : 0);
        params.put("is_df_plugin_install", isDfPlugin ? 1 : 0);
        boolean isWallpaperInstalled = FeatureGate.isAppInstalled(activity, wallpaperPackage);
        params.put("is_wallpaper_plugin_install", isWallpaperInstalled ? 1 : 0);
        AppLogEventTracker.logMap("wallpaper_icon_click", params.values);
    }

    public static void reportDfDownloadStatus(boolean isSuccess) {
        EventParams params = new EventParams();
        params.put("status", isSuccess ? 1 : 0);
        AppLogEventTracker.logMap("wallpaper_df_plugin_download_status", params.values);
    }
}
