package app.feed;

import android.os.Looper;

/**
 * Source of app identity and host settings; SdkManager reads the looper and app key from it.
 */
public interface AppInfo {

    Looper getLooper();

    String getAppKey();

    String getChannel();

    String getDeviceId();

    String getRegion();

    String getAppName();

    String getBaseUrl();

    String getAccessKey();

    String getSdkVersion();

    String getEnvName();

    ServiceConfig getHostConfig();

    /** True for a null or empty text, as the startup launcher tests its repo key. */
    static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
