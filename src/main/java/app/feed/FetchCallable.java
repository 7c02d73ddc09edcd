/*
 * Shared callable that starts network observation and returns whatever observeNetworkChanges
 * returns.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class FetchCallable<V> implements Callable {
    public static final FetchCallable instance = new FetchCallable<>();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return NetworkStateHolder.observeNetworkChanges();
    }
}
