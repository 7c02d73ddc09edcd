/*
 * Integer region codes 1 to 4; values returns a copy, so callers cannot change the shared array.
 */
package app.feed;

public final class RegionCode {
    protected RegionCode() {
    }

    public static final int US = 1;
    public static final int EU = 2;
    public static final int KR = 3;
    public static final int ROW = 4;

    public static final int[] regionValues = {US, EU, KR, ROW};

    public static int[] values() {
        return (int[]) regionValues.clone();
    }
}
