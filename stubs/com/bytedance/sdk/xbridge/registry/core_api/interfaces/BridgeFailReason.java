// Stand-in for the outside hybrid page framework: BridgeFailReason.
package com.bytedance.sdk.xbridge.registry.core_api.interfaces;

public enum BridgeFailReason  {
}
