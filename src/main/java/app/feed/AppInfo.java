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
}
