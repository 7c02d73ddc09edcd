package app.feed;

import android.content.Context;

/**
 * Registers the common-params task with Lego's process registry early, so the tasks that need the
 * params can wait for it.
 */
public final class CommonParamsPreloadTask implements LegoTask {
    public final LegoTask task;

    public CommonParamsPreloadTask(LegoTask task) {
        this.task = task;
    }

    @Override
    public void run(Context context) {
        Lego.processRegistry.register(this.task);
    }

    @Override
    public TaskType type() {
        return TaskType.MAIN;
    }
}
