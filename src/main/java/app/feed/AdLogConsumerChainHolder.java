/*
 * Holds two lazily built values seeded from StringTable arrays and exposes one of them as a
 * chained consumer of ad log tuples.
 */
package app.feed;

import org.json.JSONObject;

public final class AdLogConsumerChainHolder {
    public static final LazyFactoryValue lazyKeys = LazyFactory.lazyOf(StringTable.getArray(209));

    public static final LazyFactoryValue lazyValues = LazyFactory.lazyOf(StringTable.getArray(210));

    /**
     * The raw cast throws ClassCastException if the lazy value is not a ChainedConsumer.
     */
    public static ChainedConsumer<AdLogChainTuple<AdLogInfo, JSONObject, String, String>> getLazyValue() {
        return (ChainedConsumer) lazyValues.getValue();
    }
}
