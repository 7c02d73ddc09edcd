/*
 * Integer codes for three advertising transmit power levels; VALUES lists them in numeric order 1,
 * 2, 3, and values() returns a clone of it.
 */
package app.feed;

public final class AdvTxPower {

    protected AdvTxPower() {}

    public static final int ADV_TX_POWER_HIGH = 1;

    public static final int ADV_TX_POWER_LOW = 3;

    public static final int ADV_TX_POWER_MEDIUM = 2;

    public static final int[] VALUES =
            new int[] {ADV_TX_POWER_HIGH, ADV_TX_POWER_MEDIUM, ADV_TX_POWER_LOW};

    public static int[] values() {
        return VALUES.clone();
    }
}
