/*
 * Holds delayed settings-sync state: the config read at construction, a scheduled flag, a counter
 * that starts at -1 and is decremented by each fired SyncItemsTask, and a pending map of SyncItem
 * lists. scheduleSync queues one list as a one-shot task after the given delay.
 */
package app.feed;

import com.bytedance.geckox.settings.model.GlobalConfigSettings;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SyncScheduler {

    public SyncScheduler() {
        scheduled = new AtomicBoolean(false);
        counter = new AtomicInteger(-1);
        // The config is read once here and is not re-read later.
        OfflineConfig cfg = GeckoManagerHolder.manager.getConfig();
        config = cfg;
    }

    public OfflineConfig config;
    public AtomicBoolean scheduled;
    public AtomicInteger counter;
    public Map<String, List<GlobalConfigSettings.SyncItem>> pending;

    /**
     * Wraps the items in a SyncItemsTask and hands it to DelayedOnceTaskScheduler with the given delay.
     */
    public static void scheduleSync(SyncScheduler _this, long interval, List item) {
        SyncItemsTask t = new SyncItemsTask(_this, (byte) 0);
        t.data = item;
        DelayedOnceTaskScheduler.instance.schedule((BaseTask) t, interval);
    }
}
