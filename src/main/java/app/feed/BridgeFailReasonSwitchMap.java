/*
 * Lookup table that turns a BridgeFailReason ordinal into a small case number for switch
 * statements: NO_PERMISSION gives 1, NOT_FOUND gives 2, and any other reason stays 0.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core_api.interfaces.BridgeFailReason;

public final class BridgeFailReasonSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$sdk$xbridge$registry$core_api$interfaces$BridgeFailReason;

    static {
        int[] ordinals = new int[BridgeFailReason.values().length];
        // Each store has its own try, so a constant absent from the enum at runtime leaves its
        // slot at 0 instead of stopping class initialisation.
        try {
            ordinals[BridgeFailReason.NO_PERMISSION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[BridgeFailReason.NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bytedance$sdk$xbridge$registry$core_api$interfaces$BridgeFailReason = ordinals;
    }
}
