package com.ss.android.ugc.playerkit.simapicommon;

import java.util.List;

/**
 * The app facts the player kit asks for: context, ids, version and region.
 */
public interface IAppConfig {
    int getAppId();

    String getAppVersion();

    String getChannel();

    String getAppName();

    List<String> getWhiteList();

    String getDeviceId();
}
