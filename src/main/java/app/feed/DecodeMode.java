/*
 * Integer codes for decode modes: adaptive 1, software 2, hardware 3; intValues returns a copy of
 * VALUES.
 */
package app.feed;

// Enum values kept as plain int constants.
public final class DecodeMode {
    public static final int VE_FORCE_ADAPTIVE_DECODE = 1;
    public static final int VE_FORCE_HW_DECODE = 3;
    public static final int VE_FORCE_SW_DECODE = 2;
    public static final int[] VALUES = {1, 2, 3};

    public static int[] intValues() {
        return VALUES.clone();
    }

    protected DecodeMode() {
    }
}
