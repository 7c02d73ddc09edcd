// Stand-in for Play Core's install event log: the events of one install request, in order.
package com.google.android.play.core.splitinstall.internal;

import java.util.ArrayList;
import java.util.List;

public final class InstallEventLog {
    public final List<InstallEvent> events = new ArrayList<>();

    public void logEvent(int eventType) {
        events.add(new InstallEvent(eventType, System.currentTimeMillis()));
    }
}
