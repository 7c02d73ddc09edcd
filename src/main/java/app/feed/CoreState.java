/*
 * Carries the OfflineConfig that is reached through CoreHolder. The constructor's byte argument is
 * not used.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CoreState {

    public CoreState(byte b) {
        // These objects are created but not kept.
        new AtomicInteger(0);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }

    public OfflineConfig config;
}
