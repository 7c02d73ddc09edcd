/*
 * Shared, stateless Callable that sends the no_internet_connection_completely event through
 * AppLogEventTracker and returns null.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class NoInternetLogTask<V> implements Callable<Object> {

    public static final NoInternetLogTask INSTANCE = new NoInternetLogTask();

    /**
     * Logs the no_internet_connection_completely event.
     */
    @Override
    public final Object call() {
        AppLogEventTracker.onEventV3("no_internet_connection_completely");
        return null;
    }
}
