/*
 * Result callback that can also be told the reason a bridge call failed.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core_api.interfaces.BridgeFailReason;

public interface FailureCallback extends BridgeResultCallback {
    void onFailure(BridgeFailReason data);
}
