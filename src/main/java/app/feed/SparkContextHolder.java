package app.feed;

public final class SparkContextHolder {
    /** When a container last reported its load start (reportLoadStart); 0 before the first. */
    public volatile long loadStartTime;

    public SparkContextHolder(byte b) {}

    /** Marks the load start of a container page (SsrLynxViewClient) with the current time. */
    public final void reportLoadStart() {
        this.loadStartTime = System.currentTimeMillis();
    }

    /**
     * Reads the shared lazy value in SparkRuntimeContext.lazyHolder. The byte argument to the
     * constructor is ignored.
     */
    public final SparkRuntimeContext getSparkContext() {
        return (SparkRuntimeContext) SparkRuntimeContext.lazyHolder.getValue();
    }

}
