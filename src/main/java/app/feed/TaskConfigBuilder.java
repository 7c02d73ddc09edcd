/*
 * Mutable settings that build() turns into a TaskConfig; numeric fields left at 0 keep
 * TaskConfig's defaults.
 */
package app.feed;

public final class TaskConfigBuilder {
    public boolean enabled = true;
    public long idleTimeout;
    public long keepAliveSeconds;
    public int lowMaxSize;
    public int maxQueueSize;
    public int highCoreSize;
    public int highMaxSize;
    public int lowCoreSize;
    public long warnTimeout;

    public TaskConfigBuilder() {
    }

    /**
     * Accepts only sizes of 8 or more and throws IllegalArgumentException otherwise; the core size
     * takes the argument while the max size is fixed at 8, so 12 gives core 12 and max 8.
     */
    public final TaskConfigBuilder setHighPool(int i) {
        if (i <= 0) {
            throw new IllegalArgumentException("");
        } else if (8 <= i) {
            this.highCoreSize = i;
            this.highMaxSize = 8;
            return this;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    /**
     * Follows the same rules as setHighPool, for the low pool.
     */
    public final TaskConfigBuilder setLowPool(int i) {
        if (i <= 0) {
            throw new IllegalArgumentException("");
        } else if (8 <= i) {
            this.lowCoreSize = i;
            this.lowMaxSize = 8;
            return this;
        } else {
            throw new IllegalArgumentException("");
        }
    }

    public final TaskConfig build() {
        return new TaskConfig(this, (byte) 0);
    }
}
