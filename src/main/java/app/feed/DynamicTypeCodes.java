/*
 * Fixed integer codes for dynamic value kinds, from null at 1 through array at 7.
 */
package app.feed;

public final class DynamicTypeCodes {
    public static final int arrayCode;
    public static final int booleanCode;
    public static final int[] codes;
    public static final int intCode;
    public static final int mapCode;
    public static final int nullCode = 1;
    public static final int numberCode;
    public static final int stringCode;

    static {
        stringCode = 5;
        intCode = 4;
        booleanCode = 2;
        numberCode = 3;
        arrayCode = 7;
        mapCode = 6;
        // Listed in the order null, boolean, number, int, string, map, array, which gives 1, 2, 3,
        // 4, 5, 6, 7.
        codes = new int[]{nullCode, booleanCode, numberCode, intCode, stringCode, mapCode, arrayCode};
    }

    /**
     * Returns a copy, so callers cannot alter the shared codes array.
     */
    public static int[] values() {
        return codes.clone();
    }

    protected DynamicTypeCodes() {
    }
}
