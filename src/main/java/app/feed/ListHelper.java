package app.feed;

import java.util.Collection;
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

    /**
     * True for a null or empty collection (e.g. an animator's getListeners(), which is null until
     * a listener is added).
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
