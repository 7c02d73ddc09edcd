package app.feed;

import common.EventBusProvider;

/** Builds a ThreadPoolConfig; eventBus receives the pools' events. */
public final class ThreadPoolBuilder {
    public EventBusProvider eventBus;

    public ThreadPoolConfig build() {
        return new ThreadPoolConfig(this);
    }
}
