package app.feed;

/**
 * The case a tool setting's value type (a VeConfigValueType constant) takes when its value is stored:
 * 1 int, 2 boolean, 3 float, 4 string. Indexed by the type minus one.
 */
public final class SettingTypeMapping {
    public static final int[] ordinals = new int[VeConfigValueType.intValues().length];

    static {
        ordinals[VeConfigValueType.INTEGER - 1] = 1;
        ordinals[VeConfigValueType.BOOLEAN - 1] = 2;
        ordinals[VeConfigValueType.FLOAT - 1] = 3;
        ordinals[VeConfigValueType.STRING - 1] = 4;
    }

    private SettingTypeMapping() {
    }
}
