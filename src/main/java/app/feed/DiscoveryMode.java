/*
 * Integer codes for three discovery modes from low power to low latency; AdvConfig defaults to low
 * power, and values() returns a clone of VALUES.
 */
package app.feed;

public final class DiscoveryMode {

    protected DiscoveryMode() {}

    public static final int DISCOVERY_MODE_LOW_POWER = 1;

    public static final int DISCOVERY_MODE_BALANCED = 2;

    public static final int DISCOVERY_MODE_LOW_LATENCY = 3;

    public static final int[] VALUES =
            new int[] {DISCOVERY_MODE_LOW_POWER, DISCOVERY_MODE_BALANCED, DISCOVERY_MODE_LOW_LATENCY};

    public static int[] values() {
        return VALUES.clone();
    }
}
