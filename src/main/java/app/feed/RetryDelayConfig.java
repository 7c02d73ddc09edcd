/*
 * Supplies an int delay, read from a lazily created value, that AvatarPrefetcher waits between
 * prefetch steps.
 */
package app.feed;

public final class RetryDelayConfig {
    public static final LazyFactoryValue delay = LazyFactory.create(IndexedLazyValueTable.getArray(50));

    public static int getDelay() { 
        return ((Number) RetryDelayConfig.delay.getValue()).intValue();
    }
}
