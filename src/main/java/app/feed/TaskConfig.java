/*
 * Thread-pool settings with defaults of 8 core and 8 max threads per pool, a 30 s keep-alive, idle
 * and warn timeouts of 10, and enabled. The builder constructor then overrides these defaults with
 * the TaskConfigBuilder's values.
 */
package app.feed;

public final class TaskConfig {
    public boolean enabled;
    public int highCoreSize;
    public long idleTimeout;
    public long keepAliveSeconds;
    public int lowMaxSize;
    public int maxQueueSize;
    public int highMaxSize;
    public int lowCoreSize;
    public long warnTimeout;

    private TaskConfig() {
        this.highCoreSize = 8;
        this.lowCoreSize = 8;
        this.highMaxSize = 8;
        this.lowMaxSize = 8;
        this.keepAliveSeconds = 30;
        this.idleTimeout = 10;
        this.warnTimeout = 10;
        this.enabled = true;
    }

    /**
     * A builder value replaces a default only when it is positive, so 0 keeps the default;
     * maxQueueSize also accepts 0, and enabled is always copied. For example, highCoreSize 12 and
     * lowCoreSize 0 give 12 and 8.
     */
    public TaskConfig(TaskConfigBuilder builder, byte b) {
        this();
        this.enabled = builder.enabled;
        if (builder.highCoreSize > 0) {
            this.highCoreSize = builder.highCoreSize;
        }
        if (builder.lowCoreSize > 0) {
            this.lowCoreSize = builder.lowCoreSize;
        }
        if (builder.highMaxSize > 0) {
            this.highMaxSize = builder.highMaxSize;
        }
        if (builder.lowMaxSize > 0) {
            this.lowMaxSize = builder.lowMaxSize;
        }
        if (builder.keepAliveSeconds > 0) {
            this.keepAliveSeconds = builder.keepAliveSeconds;
        }
        if (builder.idleTimeout > 0) {
            this.idleTimeout = builder.idleTimeout;
        }
        if (builder.warnTimeout > 0) {
            this.warnTimeout = builder.warnTimeout;
        }
        if (builder.maxQueueSize >= 0) {
            this.maxQueueSize = builder.maxQueueSize;
        }
    }
}
