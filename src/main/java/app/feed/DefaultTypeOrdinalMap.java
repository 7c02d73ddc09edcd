/*
 * Lookup table from a DefaultType ordinal to a case number for switch statements: DOUBLE is 1,
 * LONG is 2, INT is 3, and every other constant stays 0.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;

public final class DefaultTypeOrdinalMap {
    public static final int[] $SwitchMap$com$bytedance$sdk$xbridge$registry$core$annotation$DefaultType;

    static {
        int[] ordinals = new int[DefaultType.values().length];
        // Each store has its own try, so a constant missing from the enum at runtime leaves its
        // slot at 0 instead of stopping class initialisation.
        try {
            ordinals[DefaultType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[DefaultType.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[DefaultType.INT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$bytedance$sdk$xbridge$registry$core$annotation$DefaultType = ordinals;
    }
}
