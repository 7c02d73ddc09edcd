// Stand-in for Play Core's install event: a type and when it happened.
package com.google.android.play.core.splitinstall.internal;

public final class InstallEvent {
    private final int eventType;
    private final long timestamp;

    public InstallEvent(int eventType, long timestamp) {
        this.eventType = eventType;
        this.timestamp = timestamp;
    }

    public int getEventType() {
        return eventType;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
