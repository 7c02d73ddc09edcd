/*
 * Reads the need_show_wallpaper_setting_entrance flag, default false, once when the class loads.
 * Later config changes are not re-read here.
 */
package app.feed;

public final class WallpaperSettingsFlag {
    public static boolean showWallpaperEntrance;

    static {
        LayeredConfigManager.getInstance();
        boolean globalFlag = LayeredConfigManager.getBoolean(true, "need_show_wallpaper_setting_entrance", false);
        showWallpaperEntrance = globalFlag;
    }
}
