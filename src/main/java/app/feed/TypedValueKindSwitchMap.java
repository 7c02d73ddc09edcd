package app.feed;

public final class TypedValueKindSwitchMap {
    /**
     * Indexed by constant minus one, so MediaType6 values must run contiguously from 1; each slot
     * holds a case number.
     */
    public static final int[] SWITCH_MAP = new int[MediaType6.intValues().length];

    static {
        try {
            SWITCH_MAP[MediaType6.BOOLEAN - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[MediaType6.INTEGER - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[MediaType6.FLOAT - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[MediaType6.STRING - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
