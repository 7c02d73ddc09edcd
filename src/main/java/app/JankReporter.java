package app;

import app.feed.AsyncMonitor;

/** Sends jank samples to the monitor as "jank_data" events. */
public final class JankReporter {
    private JankReporter() {
    }

    public static void report(JankEvent event) {
        AsyncMonitor.reportStatusDetailed("jank_data", 0, event.filters, event.extras);
    }
}
