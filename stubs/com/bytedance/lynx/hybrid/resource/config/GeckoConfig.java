// Stand-in for the outside hybrid container (HybridKit): where one gecko access key keeps its
// offline packages.
package com.bytedance.lynx.hybrid.resource.config;

public class GeckoConfig {
    public String accessKey;
    public String offlineDir;
    public boolean isRelativePath;
}
