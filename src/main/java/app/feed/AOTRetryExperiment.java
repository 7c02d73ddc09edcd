/*
 * Exposes the lazily loaded retry config and a bit test on its sync retry option.
 */
package app.feed;

public final class AOTRetryExperiment {
    public static final AOTRetryConfig DEFAULT = new AOTRetryConfig();
    public static final LazyFactoryValue CONFIG = LazyFactory.create(LambdaTable.get(127));

    public static AOTRetryConfig getConfig() {
        return (AOTRetryConfig) CONFIG.getValue();
    }

    public static boolean isRetryOptionEnabled(int i) {
        // Every bit of i must be set: option 5 with i=4 gives true, with i=6 gives false. An i of
        // 0 is always true.
        return (AOTRetryExperiment.getConfig().syncRetryOption & i) == i;
    }
}
