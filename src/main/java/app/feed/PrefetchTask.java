/*
 * Shared callable that, when run, reads a single config value from the config service and returns
 * it.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class PrefetchTask<V> implements Callable {

    public static final PrefetchTask INSTANCE = new PrefetchTask<>();

    @Override
    public final Object call() {
        IConfigService svc = ConfigProvider.get(true);
        return svc.get(ConfigKey.KEY);
    }
}
