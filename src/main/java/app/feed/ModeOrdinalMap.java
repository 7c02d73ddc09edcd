/*
 * Fills a table indexed by DiscoveryMode value minus one, mapping the low-latency value to 1 and
 * the low-power value to 2. A constant missing at run time is skipped through NoSuchFieldError,
 * and its slot stays 0.
 */
package app.feed;

public final class ModeOrdinalMap {
    public static final int[] $SwitchMap$com$sdk$bwdl$DiscoveryMode;

    static {
        $SwitchMap$com$sdk$bwdl$DiscoveryMode = new int[DiscoveryMode.values().length];

        try {
            ModeOrdinalMap.$SwitchMap$com$sdk$bwdl$DiscoveryMode[DiscoveryMode.DISCOVERY_MODE_LOW_LATENCY - 1] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            ModeOrdinalMap.$SwitchMap$com$sdk$bwdl$DiscoveryMode[DiscoveryMode.DISCOVERY_MODE_LOW_POWER - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
