// Stand-in for the outside Gecko library: a package update offered by the server for a channel,
// with its full package and its patch, and how it is being applied.
package com.bytedance.geckox.model;

import java.util.List;

public class UpdatePackage {
    public String accessKey;
    public String channel;
    public String groupName;
    public Long version;
    public Long localVersion;
    public Long localVersionOld;
    public String apiVersion;
    public int channelIndex;
    public int from;
    public String logId;
    public int packageType;
    public int notUsePatchReason;
    public boolean updateWithPatch;
    public boolean usePatched;
    public boolean isZstd;
    public boolean isZstdFallback;
    public Content content;
    public Object statisticModel;

    public static class Content {
        public Package fullPackage;
        public Package patch;
        public Object strategy;
    }

    public static class Package {
        public long id;
        public String md5;
        public String decompressMd5;
        public List<String> urlList;
        public Package fallback;
    }

    /** The package to download: the patch when updating with a patch, else the full package. */
    public Package getPackage() {
        if (content == null) {
            return null;
        }
        return updateWithPatch ? content.patch : content.fullPackage;
    }

    /** Whether the full package names a fallback (an uncompressed copy). */
    public boolean hasFallback() {
        return content != null && content.fullPackage != null && content.fullPackage.fallback != null;
    }
}
