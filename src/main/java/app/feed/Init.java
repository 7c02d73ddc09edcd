package app.feed;

import android.content.Context;

/**
 * The app facts the log SDK is started with (AppLogConfigImpl reads them on every call). They are
 * taken from AppEnvironmentHolder when first read, after startup has filled it, and may be set again
 * later: the app id and key, the context, the app name, the channel id and the versions (the
 * update version code is the business version's code, as DeviceParams reports it).
 */
public final class Init {
    /** The version facts: name, code and update code. */
    public static final class AppVersion {
        public volatile String versionName;
        public volatile long versionCode;
        public volatile long updateVersionCode;
    }

    /** The channel the app was installed from, by id. */
    public static final class Channel {
        public volatile long id;
    }

    public static volatile int aid = AppEnvironmentHolder.aid != 0 ? AppEnvironmentHolder.aid
            : (AppEnvironmentHolder.appId != null ? AppEnvironmentHolder.appId : 0);
    public static volatile String appKey = AppEnvironmentHolder.appKey;
    public static volatile Context context = AppEnvironmentHolder.application;
    public static volatile String appName = AppEnvironmentHolder.appName;
    public static final AppVersion versionInfo = new AppVersion();
    public static final Channel channelInfo = new Channel();

    static {
        VersionInfo version = AppEnvironmentHolder.versionInfo;
        if (version != null) {
            versionInfo.versionName = version.versionName;
            versionInfo.versionCode = version.versionCode;
        }
        BusinessVersionInfo business = AppEnvironmentHolder.businessVersionInfo;
        if (business != null) {
            versionInfo.updateVersionCode = business.versionCode;
        }
    }

    private Init() {
    }
}
