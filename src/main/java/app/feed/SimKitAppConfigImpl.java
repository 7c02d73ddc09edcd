package app.feed;

import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;

import java.util.List;

/**
 * Player identity values. They are read from AppContext2 fields on each call, so later changes to
 * those fields show through.
 */
public final class SimKitAppConfigImpl implements IAppConfig {
    @Override
    public final int getAppId() { return AppContext2.status; }

    @Override
    public final String getAppVersion() { return AppContext2.versionInfo.versionName; }

    @Override
    public final String getChannel() { return AppContext2.channel; }

    @Override
    public final String getAppName() { return AppContext2.appName; }

    @Override
    public final List<String> getWhiteList() { return DomainWhitelist.ALLOWED_DOMAINS; }

    @Override
    public final String getDeviceId() { return AppLogCache.getDeviceId(); }
}
