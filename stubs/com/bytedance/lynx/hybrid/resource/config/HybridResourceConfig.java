// Stand-in for the outside hybrid container (HybridKit): the resource setup a resource service was
// created with. LBL is its main gecko config, whose access key names the offline packages.
package com.bytedance.lynx.hybrid.resource.config;

public class HybridResourceConfig {
    public GeckoConfig LBL;
}
