package app.feed;

import java.util.List;

public final class ListHelper {
    /**
     * Adds only enabled strategies, and each one at most once by equals.
     */
    public static void addIfEnabled(List<BaseStrategy> list, BaseStrategy strategy) {
        if (!strategy.isEnabled()) {
            return;
        }
        if (!list.contains(strategy)) {
            list.add(strategy);
        }

    }
}
