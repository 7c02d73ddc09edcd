/*
 * Typed accessors over the live wallpaper Keva repo, reached through repoLazy.
 */
package app.feed;

import com.bytedance.keva.Keva;

public final class LiveWallpaperKevaStore {
    public static final LazyFactoryValue<Keva> repoLazy = LazyFactory.create(new LiveWallpaperKevaProvider());

    public static Keva getRepo() {
        return repoLazy.getValue();
    }

    /**
     * Stored keys default to an empty referrer, not launched by wallpaper, and device supported.
     */
    public static String getInstallReferrer() {
        Keva repo = getRepo();
        return repo.getString("installReferrer", "");
    }

    public static boolean isLaunchedByWallpaper() {
        Keva repo = getRepo();
        return repo.getBoolean("is_launch_by_wallpaper", false);
    }

    public static final boolean isDeviceSupported() {
        Keva repo = getRepo();
        return repo.getBoolean("keva_key_device_support_wallpaper", true);
    }
}
