package app.feed;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the home page's top tab being shown. Runs off the main thread, so the tab is read from
 * FeedCounters.selectedTab rather than from the page.
 */
public final class TabChangeReporter {
    private TabChangeReporter() {
    }

    /**
     * isInitial: the page (re)started rather than the user switching tabs; animated: the switch
     * was animated. An unmapped tab index is not reported.
     */
    public static void report(Fragment page, boolean isInitial, boolean animated) {
        String tab = TabKeyMapper.keyFor(FeedCounters.selectedTab);
        if (tab == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tab_name", tab);
        params.put("is_initial", isInitial ? "1" : "0");
        params.put("with_animation", animated ? "1" : "0");
        EventTracker3.logMap("homepage_tab_change", params);
    }
}
