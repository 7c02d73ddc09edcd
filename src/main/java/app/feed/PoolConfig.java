/*
 * Settings for the media thread pool: started thread count, capacity, and the core and maximum
 * executor sizes.
 */
package app.feed;

public final class PoolConfig {
    /**
     * These field defaults are overwritten by the constructor, which copies every value from the
     * RawPoolConfig.
     */
    public int threadCount = PoolConfig.defaultThreadCount;
    public int capacity = PoolConfig.defaultCapacity;
    public int coreSize = 1;
    public int maxSize = 3;
    public static int defaultThreadCount;
    public static int defaultCapacity;

    public PoolConfig(final RawPoolConfig rawPoolConfig, final byte b) {
        this.threadCount = rawPoolConfig.threadCount;
        this.capacity = rawPoolConfig.capacity;
        this.coreSize = rawPoolConfig.coreSize;
        this.maxSize = rawPoolConfig.maxSize;
    }

    static {
        // Defaults are 3 started threads and capacity 5. The static block runs before any instance
        // is built, so field initializers read these values.
        PoolConfig.defaultThreadCount = 3;
        PoolConfig.defaultCapacity = 5;
    }
}
