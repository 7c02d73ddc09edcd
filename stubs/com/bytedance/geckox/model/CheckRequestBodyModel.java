// Stand-in for the outside Gecko library: the body of an update check request.
package com.bytedance.geckox.model;

public class CheckRequestBodyModel {
    /** A channel to check, optionally pinned to a version. */
    public static class TargetChannel {
        public String channelName;
        public Long targetVersion;

        public TargetChannel(String channelName) {
            this.channelName = channelName;
        }

        public TargetChannel(String channelName, Long targetVersion) {
            this.channelName = channelName;
            this.targetVersion = targetVersion;
        }
    }
}
