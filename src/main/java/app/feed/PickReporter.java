package app.feed;

import java.util.Map;

/**
 * Reports a finished pick (AnchorLoadCallback 17, which no call site builds). The event name the
 * pick is reported under appears nowhere in the tree, so nothing is logged.
 */
public final class PickReporter {
    private PickReporter() {
    }

    public static void report(String target, String scene, Map<String, String> extra) {
    }
}
