// Stand-in for the outside Gecko library: the common part of a request body (app and device).
package com.bytedance.geckox.model;

public class Common {
    public long appId;
    public String appVersion;
    public String deviceId;
    public String region;
    public String appName;

    public Common(long appId, String appVersion, String deviceId, String region) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.region = region;
    }
}
