// Stand-in for the outside hybrid container (HybridKit): the bridge service used when none is
// registered.
package com.bytedance.lynx.hybrid.bridge;

public class DefaultHybridBridgeImpl implements IBridgeServiceApi {
}
