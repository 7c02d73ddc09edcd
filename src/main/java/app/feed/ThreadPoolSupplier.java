package app.feed;

/** Hands the image pipeline the thread pools described by its config. */
public final class ThreadPoolSupplier {
    public final ThreadPoolConfig config;

    public ThreadPoolSupplier(ThreadPoolConfig config) {
        this.config = config;
    }
}
