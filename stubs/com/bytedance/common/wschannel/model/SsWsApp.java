// Stand-in for the outside WebSocket channel library: the registration of an app on a channel
// (ids, keys, device, versions, channel and connection query). params is the app's own builder
// object it was made from.
package com.bytedance.common.wschannel.model;

import com.bytedance.common.wschannel.app.IWsApp;

import java.util.List;

public class SsWsApp implements IWsApp {
    public final int platformId;
    public final int appId;
    public final String accessKey;
    public final String deviceId;
    public final List<String> tags;
    public final int sdkVersion;
    public final int appVersion;
    public final String channelName;
    public final String queryString;
    public final Object params;

    public SsWsApp(int platformId, int appId, String accessKey, String deviceId, List<String> tags, int sdkVersion,
                   int appVersion, String channelName, String queryString, Object params, byte unused) {
        this.platformId = platformId;
        this.appId = appId;
        this.accessKey = accessKey;
        this.deviceId = deviceId;
        this.tags = tags;
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;
        this.channelName = channelName;
        this.queryString = queryString;
        this.params = params;
    }
}
