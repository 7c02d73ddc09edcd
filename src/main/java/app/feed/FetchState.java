/*
 * Tracks a fetch run: URLs sit in pending, completed and failed copy-on-write lists, while atomic
 * flags mark running, paused and cancelled; all start empty or false.
 */
package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FetchState {
    public final CopyOnWriteArrayList<String> pendingUrls = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<String> completedUrls = new CopyOnWriteArrayList<>();
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final CopyOnWriteArrayList<String> failedUrls = new CopyOnWriteArrayList<>();
    public final AtomicBoolean paused = new AtomicBoolean(false);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
}
