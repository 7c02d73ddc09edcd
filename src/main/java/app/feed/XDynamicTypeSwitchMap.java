/*
 * Table from XDynamicType ordinals to 1 through 9 in the order String, Number, Boolean, Long, Int,
 * Map, Array, ByteArray, Null, the same order as the cases in DynamicValueConverter; any other
 * constant stays 0.
 */
package app.feed;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XDynamicType;

public final class XDynamicTypeSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$sdk$xbridge$registry$core$model$idl$XDynamicType;

    static {
        // Sized from values(), so every ordinal indexes safely, including those of unlisted
        // constants.
        int[] mapping = new int[XDynamicType.values().length];
        // Each entry has its own catch, so one constant missing at run time leaves only its slot
        // at 0 while the rest still fill.
        try {
            mapping[XDynamicType.String.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[XDynamicType.Number.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[XDynamicType.Boolean.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[XDynamicType.Long.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[XDynamicType.Int.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[XDynamicType.Map.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[XDynamicType.Array.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[XDynamicType.ByteArray.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[XDynamicType.Null.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$bytedance$sdk$xbridge$registry$core$model$idl$XDynamicType = mapping;
    }
}
