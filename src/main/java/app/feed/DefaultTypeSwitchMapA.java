/*
 * Table from DefaultType ordinals to 1 for DOUBLE, 2 for LONG and 3 for INT; every other constant,
 * NONE included, keeps 0.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;

public final class DefaultTypeSwitchMapA {
    public static final int[] $SwitchMap$com$bytedance$sdk$xbridge$registry$core$annotation$DefaultType;

    static {
        int[] mapping = new int[DefaultType.values().length];
        // Each assignment has its own catch, so a constant absent at run time leaves only its own
        // slot at 0.
        try {
            mapping[DefaultType.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[DefaultType.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[DefaultType.INT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$bytedance$sdk$xbridge$registry$core$annotation$DefaultType = mapping;
    }
}
