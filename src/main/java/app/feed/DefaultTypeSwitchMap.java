/*
 * Holds the same table as DefaultTypeOrdinalMap: a DefaultType ordinal maps to 1 for DOUBLE, 2 for
 * LONG, 3 for INT, and 0 for anything else.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;

public final class DefaultTypeSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$sdk$xbridge$registry$core$annotation$DefaultType;

    static {
        int[] ordinals = new int[DefaultType.values().length];
        // Each store is wrapped on its own, so a constant absent at runtime just leaves that slot
        // at 0 and the class still loads.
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
