/*
 * Shared singleton Callable that, when run, returns the DefaultConfigKey value from the
 * ConfigProvider instance obtained with true.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class IdleTaskCallable<V> implements Callable<Object> {
    public static final IdleTaskCallable INSTANCE = new IdleTaskCallable<>();

    @Override
    public final Object call() {
        return ConfigProvider.getInstance(true).getValue(DefaultConfigKey.INSTANCE);
    }
}
