// Stand-in for the outside Gecko library: a channel's package as it stands on disk.
package com.bytedance.geckox.model;

public class LocalPackageModel {
    public String accessKey;
    public String channel;
    public Long latestVersion;
    public String channelPath;

    public LocalPackageModel(String accessKey, String channel) {
        this.accessKey = accessKey;
        this.channel = channel;
    }
}
