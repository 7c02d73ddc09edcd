/*
 * A type-4 delayed task. When run, it decrements its scheduler's counter and then hands its
 * SyncItem list to a SyncRequestTask on the shared executor, so the request runs on the pool.
 */
package app.feed;

import com.bytedance.geckox.settings.model.GlobalConfigSettings;

import java.util.List;

public final class SyncItemsTask extends BaseTask<List<GlobalConfigSettings.SyncItem>> {

    public SyncScheduler owner;

    public SyncItemsTask(SyncScheduler s, byte b) {
        owner = s;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public void execute() {
        SyncScheduler s = owner;
        List<GlobalConfigSettings.SyncItem> l = data;
        s.counter.decrementAndGet();
        ThreadPools.instance.getExecutor().execute(new SyncRequestTask(s, l));
    }
}
