package app.feed;

import common.EventBusProvider;

/** Settings of the image pipeline's thread pools, made by ThreadPoolBuilder. */
public final class ThreadPoolConfig {
    public final EventBusProvider eventBus;

    ThreadPoolConfig(ThreadPoolBuilder builder) {
        this.eventBus = builder.eventBus;
    }

    public static ThreadPoolBuilder newBuilder() {
        return new ThreadPoolBuilder();
    }
}
