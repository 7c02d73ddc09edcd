/*
 * Supplies app-log configuration by reading Init's static fields at call time. The long channel id
 * and version codes are narrowed to int, and getAbClientId returns the version name. The SDK
 * version is exposed only while the static enabled flag is true.
 */
package app.feed;

import android.content.Context;

public final class AppLogConfigImpl implements AppLogConfig {
    public static final AppLogConfigImpl INSTANCE = new AppLogConfigImpl();
    public static boolean enabled = false;

    @Override
    public final int getAid() {
        return Init.aid;
    }

    @Override
    public final String getAppKey() {
        return Init.appKey;
    }

    @Override
    public final int getChannelId() {
        // The cast keeps only the low 32 bits, so an id above Integer.MAX_VALUE would come out
        // changed.
        return (int) Init.channelInfo.id;
    }

    @Override
    public final Context getContext() {
        return Init.context;
    }

    @Override
    public final String getAbClientId() {
        return Init.versionInfo.versionName;
    }

    @Override
    public final String getAppName() {
        return Init.appName;
    }

    @Override
    public final int getUpdateVersionCode() {
        return (int) Init.versionInfo.updateVersionCode;
    }

    @Override
    public final String getSdkVersion() {
        // enabled starts false, so this returns null until some caller sets it.
        if (enabled) {
            return Init.versionInfo.versionName;
        }
        return null;
    }

    @Override
    public final int getVersionCode() {
        return (int) Init.versionInfo.versionCode;
    }
}
