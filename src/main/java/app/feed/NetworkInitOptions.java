/*
 * Exposes the network init option as an int read through a lazy value, plus two checks on it.
 */
package app.feed;

public final class NetworkInitOptions {
    public static final LazyFactoryValue networkInitOptLazy = LazyFactory.lazy(new NetworkInitOptFlag());

    public static int getNetworkInitOpt() {
        return ((Number) networkInitOptLazy.getValue()).intValue();
    }

    public static final boolean isNetworkInitOptEnabled() {
        // Any nonzero value counts as enabled, but only 2 and 3 count as advanced, so 1 is enabled
        // without being advanced.
        return getNetworkInitOpt() != 0;
    }

    public static final boolean isNetworkInitOptAdvanced() {
        return getNetworkInitOpt() == 2 || getNetworkInitOpt() == 3;
    }
}
