package app.feed;

import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;

import java.util.List;

/**
 * Player identity values. They are read from PlayerKitAppContext fields on each call, so later changes to
 * those fields show through.
 */
public final class SimKitAppConfigImpl implements IAppConfig {
    @Override
    public final int getAppId() { return PlayerKitAppContext.status; }

    @Override
    public final String getAppVersion() { return PlayerKitAppContext.versionInfo.versionName; }

    @Override
    public final String getChannel() { return PlayerKitAppContext.channel; }

    @Override
    public final String getAppName() { return PlayerKitAppContext.appName; }

    @Override
    public final List<String> getWhiteList() { return DomainWhitelist.ALLOWED_DOMAINS; }

    @Override
    public final String getDeviceId() { return AppLogCache.getDeviceId(); }
}
