// Stand-in for the outside hybrid page framework: IBridgeServiceApi.
package com.bytedance.lynx.hybrid.bridge;

public interface IBridgeServiceApi  {
}
