/*
 * Integer codes for three advertising interval levels; values() returns a clone of VALUES, so
 * changing the returned array leaves VALUES itself unchanged.
 */
package app.feed;

public final class AdvInterval {

    protected AdvInterval() {}

    public static final int ADV_INTERVAL_HIGH = 1;

    public static final int ADV_INTERVAL_MEDIUM = 2;

    public static final int ADV_INTERVAL_LOW = 3;

    public static final int[] VALUES =
            new int[] {ADV_INTERVAL_HIGH, ADV_INTERVAL_MEDIUM, ADV_INTERVAL_LOW};

    public static int[] values() {
        return VALUES.clone();
    }
}
