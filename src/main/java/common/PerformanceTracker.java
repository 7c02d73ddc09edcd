package common;

import app.feed.AppLogTracker;

/**
 * The tool performance event that reports how long the editor took to show its first frame (the
 * event name, the edit context, its scene, the init time and the two launch times; see
 * ObserverDispatcher): the keys the values are sent under appear nowhere in the tree, so the event
 * goes out alone.
 */
public final class PerformanceTracker {
    public static void report(String event, Object context, Object scene, long initTimeMs, long launchMs,
            long launchInitMs) {
        AppLogTracker.onEventV3(event);
    }

    private PerformanceTracker() {
    }
}
