/*
 * Exposes the long-press panel view map, keyed by integer with weakly held views, by casting
 * LongPressPanelDialog.featureFlag's value; both getters return that map.
 */
package app.feed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class DataSaverCache {
    public static Map<Integer, WeakReference<LongPressPanelView>> getWeakViews() {
        return getPanelViewCache();
    }

    public static Map<Integer, WeakReference<LongPressPanelView>> getPanelViewCache() {
        return (Map) LongPressPanelDialog.featureFlag.getValue();
    }
}
