package app.feed;

/**
 * The case a tool setting's value type (a MediaType6 constant) takes when its value is stored:
 * 1 int, 2 boolean, 3 float, 4 string. Indexed by the type minus one.
 */
public final class SettingTypeMapping {
    public static final int[] ordinals = new int[MediaType6.intValues().length];

    static {
        ordinals[MediaType6.INTEGER - 1] = 1;
        ordinals[MediaType6.BOOLEAN - 1] = 2;
        ordinals[MediaType6.FLOAT - 1] = 3;
        ordinals[MediaType6.STRING - 1] = 4;
    }

    private SettingTypeMapping() {
    }
}
