/*
 * Process-wide boolean; reset atomically clears it and does nothing if already false.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SharedFlag {
    public static final AtomicBoolean flag = new AtomicBoolean(false);

    public static void reset() {
        flag.compareAndSet(true, false);
    }
}
