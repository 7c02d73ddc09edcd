// Stand-in for the outside JS bridge (xbridge): why a bridge call could not be made.
package com.bytedance.sdk.xbridge.registry.core_api.interfaces;

public enum BridgeFailReason {
    NOT_FOUND,
    NO_PERMISSION
}
