/*
 * Holds the install task queue, the current and pending tasks, and a log of current-task changes.
 * updateCurrent replaces the current task and records a SchemaInfo entry. That entry holds the
 * thread, the new module name, the reason and the affected modules.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

public final class ModuleTaskPool {
    public final LazyValue queueLazy;

    public volatile ModuleTask current;

    public ModuleTask pendingTask;

    public final List<SchemaInfo> schemas;

    /**
     * The volatile field is read back after writing, so the logged name and the return value
     * reflect current at that moment. A null task, or one with a null module, logs a null name.
     */
    public final ModuleTask updateCurrent(ModuleTask task, final CurrentTaskUpdate info) {
        this.current = task;
        String threadName = Thread.currentThread().toString();
        ModuleTask currentTask = this.current;
        EditSession module;
        String moduleName;
        if (currentTask == null || (module = currentTask.module) == null) {
            moduleName = null;
        } else {
            moduleName = module.getName();
        }
        this.schemas.add(new SchemaInfo(threadName, moduleName, info.reason, info.modules));
        return this.current;
    }

    public final PriorityQueue<ModuleTask> getQueue() {
        return (PriorityQueue) this.queueLazy.getValue();
    }

    public ModuleTaskPool() {
        this.schemas = (List) (new ArrayList());
        // The PriorityQueue uses ModuleTaskComparator, so poll returns the task whose module has
        // the lowest type.
        this.queueLazy = LazyFactory.create((() -> {
            return new PriorityQueue(ModuleTaskComparator.INSTANCE);
        }));
    }
}
