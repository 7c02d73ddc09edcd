/*
 * Callable that returns OneTapLoginManager.getLastFailedPlatform, which reads the Keva store when
 * its in-memory cache is empty.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class LastFailedPlatformTask<V> implements Callable {

    public static final LastFailedPlatformTask INSTANCE = new LastFailedPlatformTask();

    @Override
    public final Object call() {
        return OneTapLoginManager.getLastFailedPlatform();
    }
}
