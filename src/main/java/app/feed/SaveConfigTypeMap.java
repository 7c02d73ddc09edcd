/*
 * Maps each SaveConfigType.ConfigType constant to a fixed case number from 1 to 8, indexed by the
 * constant's ordinal.
 */
package app.feed;

import com.bytedance.ies.abmock.SaveConfigType;

// Maps ConfigType ordinals to switch case numbers.
public final class SaveConfigTypeMap {
    /**
     * Sized to the enum's constant count when the class loads; slots for constants not listed keep
     * 0. Example: if STRING has ordinal 5, slot 5 holds 6.
     */
    public static final int[] $SwitchMap$com$bytedance$ies$abmock$SaveConfigType$ConfigType = new int[SaveConfigType.ConfigType.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the runtime enum raises
        // NoSuchFieldError only for itself; its slot keeps 0 and the other slots are still filled.
        try {
            $SwitchMap$com$bytedance$ies$abmock$SaveConfigType$ConfigType[SaveConfigType.ConfigType.INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$ies$abmock$SaveConfigType$ConfigType[SaveConfigType.ConfigType.BOOLEAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$ies$abmock$SaveConfigType$ConfigType[SaveConfigType.ConfigType.LONG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$ies$abmock$SaveConfigType$ConfigType[SaveConfigType.ConfigType.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$ies$abmock$SaveConfigType$ConfigType[SaveConfigType.ConfigType.FLOAT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$ies$abmock$SaveConfigType$ConfigType[SaveConfigType.ConfigType.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$ies$abmock$SaveConfigType$ConfigType[SaveConfigType.ConfigType.STRING_ARRAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bytedance$ies$abmock$SaveConfigType$ConfigType[SaveConfigType.ConfigType.OBJECT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
