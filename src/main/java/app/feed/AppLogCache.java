/*
 * Wraps a lazily opened key-value repo that holds the app-log device id, the server's new-user
 * flag and the time that flag was set true. Each accessor reads or writes one key through getKeva.
 */
package app.feed;

import com.bytedance.keva.Keva;

public final class AppLogCache {
    public static final LazyFactoryValue kevaLazy = LazyFactory.lazy(new AppLogCacheRepoProvider());
    public static Keva getKeva() {
        return (Keva) kevaLazy.getValue();
    }

    public static void setNewUserOfServer(boolean newUser) {
        getKeva().storeBoolean("new_user_of_server", newUser);
        // Only a true flag stamps did_start_time, so getDidStartTime returns 0 until the device
        // has been marked new once.
        if (newUser) {
            getKeva().storeLong("did_start_time", System.currentTimeMillis());
        }
    }

    public static String getDeviceId() {
        return getKeva().getString("device_id", "");
    }

    public static boolean isNewUserOfServer() {
        // An unset flag reads as true.
        return getKeva().getBoolean("new_user_of_server", true);
    }

    public static long getDidStartTime() {
        return getKeva().getLong("did_start_time", 0);
    }
}
