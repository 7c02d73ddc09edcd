/*
 * Implements AppInfo by reading every value from EnvHolder.env's config each time it is called, so
 * a later change to that shared config shows up in the next call. The SDK version is the only
 * value fixed in code, and the looper comes from HandlerThreadHolder's thread.
 */
package app.feed;

import android.os.Looper;

public final class DefaultAppInfo implements AppInfo {


    @Override
    public final ServiceConfig getHostConfig() {
        return EnvHolder.env.config.hostConfig;
    }

    @Override
    public final String getAppKey() {
        return EnvHolder.env.config.appKey;
    }

    @Override
    public final String getChannel() {
        return EnvHolder.env.config.channel;
    }

    @Override
    public final String getDeviceId() {
        return EnvHolder.env.config.deviceId;
    }

    @Override
    public final String getRegion() {
        return EnvHolder.env.config.region;
    }

    @Override
    public final String getAppName() {
        return EnvHolder.env.config.appName;
    }

    @Override
    public final String getAccessKey() {
        return EnvHolder.env.config.accessKey;
    }

    @Override
    public final String getSdkVersion() {
        // Returned as a constant, independent of the environment config.
        return "2.3.2.i18n";
    }

    @Override
    public final String getBaseUrl() {
        return EnvHolder.env.config.baseUrl;
    }

    @Override
    public final String getEnvName() {
        return EnvHolder.env.config.envName;
    }

    @Override
    public final Looper getLooper() {
        return HandlerThreadHolder.holder.thread.getLooper();
    }
}
