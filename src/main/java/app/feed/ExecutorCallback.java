/*
 * A combine-loop callback that moves each tick's work off the loop thread, handing the items
 * together with its config and loop level to a LoopRequestTask on the shared executor.
 */
package app.feed;

import java.util.Map;

public final class ExecutorCallback implements CombineCallback {

    public OfflineConfig config;
    public LoopLevel level;

    public ExecutorCallback(OfflineConfig c, LoopLevel l) {
        config = c;
        level = l;
    }

    @Override
    public void onResult(Map<String, LoopItem> items) {
        ThreadPools.instance.getExecutor().execute(new LoopRequestTask(this, items));
    }
}
