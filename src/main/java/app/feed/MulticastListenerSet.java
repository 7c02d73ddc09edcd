/*
 * Fans each ToolLogger call out to every logger held in this CopyOnWriteArraySet, which doubles as
 * the registry, so a logger added twice is still called once. Broadcasts iterate a snapshot, so
 * loggers added or removed during a call take effect from the next call.
 */
package app.feed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class MulticastListenerSet extends CopyOnWriteArraySet<ToolLogger> implements ToolLogger {

    // When set, every callback except logEvent is suppressed.
    public boolean disabled;

    @Override
    public final void logStart() {
        if (disabled) return;
        // Loggers are called in turn; an exception thrown by one stops the rest from receiving
        // this broadcast.
        for (ToolLogger listener : this) {
            listener.logStart();
        }
    }

    @Override
    public final void logCode(int code) {
        if (disabled) return;
        for (ToolLogger listener : this) {
            listener.logCode(code);
        }
    }

    @Override
    public final void logMessage(String message) {
        if (disabled) return;
        for (ToolLogger listener : this) {
            listener.logMessage(message);
        }
    }

    @Override
    public final void logReport(String message, AwemeResponse response) {
        if (disabled) return;
        for (ToolLogger listener : this) {
            listener.logReport(message, response);
        }
    }

    @Override
    public final void logError(String message, Exception e) {
        if (disabled) return;
        for (ToolLogger listener : this) {
            listener.logError(message, e);
        }
    }

    @Override
    public final void logEnd() {
        if (disabled) return;
        for (ToolLogger listener : this) {
            listener.logEnd();
        }
    }

    @Override
    public final void logEvent(String event) {
        for (ToolLogger listener : this) {
            listener.logEvent(event);
        }
    }

    @Override
    public final int size() {
        return super.size();
    }

    @Override
    public final boolean contains(Object o) {
        // An argument that is not a ToolLogger returns false without touching the set, while null
        // is passed through to the superclass.
        if (o != null && !(o instanceof ToolLogger)) return false;
        return super.contains(o);
    }

    @Override
    public final boolean remove(Object o) {
        if (o != null && !(o instanceof ToolLogger)) return false;
        return super.remove(o);
    }
}
