/*
 * On each single or batch add, walks the keys keysOf returns for the MAIN stage and loads each
 * one, not only the keys of the added items; entering and exiting the stage do nothing.
 */
package app.feed;

import java.util.List;

// 逐个加载 MAIN 阶段的 key
public final class MainKeyCleaner extends MainListenerBase {

    @Override
    public void onEnter() {
    }

    @Override
    public void onItemAdded(LegoTaskInfo taskInfo) {
        super.onItemAdded(taskInfo);
        for (String key : Lego.providerRegistry.keysOf(TaskType.MAIN)) {
            Lego.providerRegistry.load(key);
        }
    }

    @Override
    public void onItemsAdded(List<? extends LegoTaskInfo> items) {
        super.onItemsAdded(items);
        for (String key : Lego.providerRegistry.keysOf(TaskType.MAIN)) {
            Lego.providerRegistry.load(key);
        }
    }

    @Override
    public void onExit() {
    }
}
