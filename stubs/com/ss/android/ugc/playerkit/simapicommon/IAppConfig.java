// Stand-in for the outside player kit: the app's identity, for the app to provide.
package com.ss.android.ugc.playerkit.simapicommon;

import java.util.List;

public interface IAppConfig {
    int getAppId();

    String getAppVersion();

    String getChannel();

    String getAppName();

    List<String> getWhiteList();

    String getDeviceId();
}
