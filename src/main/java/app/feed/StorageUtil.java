package app.feed;

import android.app.Application;

/**
 * Where keyed cache files live: in the application's cache directory, each under the MD5 of its
 * key, so any key gives a safe and stable file name.
 */
public final class StorageUtil {
    private StorageUtil() {
    }

    public static String cacheDirPath() {
        Application application = AppEnvironmentHolder.getApplication();
        return application.getCacheDir().getAbsolutePath();
    }

    public static String cacheFileName(String key) {
        return Md5Utils.md5(key);
    }
}
