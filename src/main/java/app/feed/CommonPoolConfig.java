package app.feed;

/**
 * A setting handed to NetworkCacheGate.update: two sizes and the on/off switch (PrewarmRunnable
 * passes 1, 1 and on). The gate reads only the switch.
 */
public final class CommonPoolConfig {
    public final int coreSize;
    public final int maxSize;
    public final boolean enabled;

    public CommonPoolConfig(int coreSize, int maxSize, boolean enabled) {
        this.coreSize = coreSize;
        this.maxSize = maxSize;
        this.enabled = enabled;
    }
}
