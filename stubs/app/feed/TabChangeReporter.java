package app.feed;

import androidx.fragment.app.Fragment;

/**
 * Plain stand-in for the outside event log's home page top tab change event (the tab shown, whether
 * the page (re)started rather than the user switching tabs, whether the switch was animated): its
 * name appears nowhere in the tree, so nothing is logged.
 */
public final class TabChangeReporter {
    private TabChangeReporter() {
    }

    public static void report(Fragment page, boolean isInitial, boolean animated) {
    }
}
