package app.feed;

import java.util.concurrent.Callable;

/**
 * Shared Callable that asks the config service for its value again on every call.
 */
public final class ConfigLoadTask<V> implements Callable {
    public static final ConfigLoadTask instance = new ConfigLoadTask();

    @Override
    public final Object call() {
        return CreativeServices.defaultService.getConfigService().get();
    }
}
