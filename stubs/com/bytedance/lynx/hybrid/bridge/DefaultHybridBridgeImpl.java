// Stand-in for the outside hybrid page framework: DefaultHybridBridgeImpl.
package com.bytedance.lynx.hybrid.bridge;

public class DefaultHybridBridgeImpl implements IBridgeServiceApi {
}
