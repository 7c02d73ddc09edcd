// Stand-in for the outside hybrid page framework: GeckoConfig.
package com.bytedance.lynx.hybrid.resource.config;

public class GeckoConfig  {
}
