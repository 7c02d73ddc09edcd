package app.feed;

public final class TypedValueKindSwitchMap {
    /**
     * Indexed by constant minus one, so VeConfigValueType values must run contiguously from 1; each slot
     * holds a case number.
     */
    public static final int[] SWITCH_MAP = new int[VeConfigValueType.intValues().length];

    static {
        try {
            SWITCH_MAP[VeConfigValueType.BOOLEAN - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[VeConfigValueType.INTEGER - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[VeConfigValueType.FLOAT - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[VeConfigValueType.STRING - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
