/*
 * A MAIN-type start-up task whose run only registers the wrapped task with Lego.processRegistry
 * instead of running it.
 */
package app.feed;

import android.content.Context;

public final class TaskStartupWrapper implements LegoTask {
    public LegoTask task;

    public TaskStartupWrapper(LegoTask task) {
        this.task = task;
    }

    @Override
    public final void run(Context context) {
        Lego.processRegistry.register(this.task);
    }

    @Override
    public String getName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public String getKey() {
        // The name is the simple class name, so every wrapper has the same key.
        return this.getName();
    }

    @Override
    public int getThreadType() {
        return ProcessType.CPU$4965dfdc;
    }

    @Override
    public final TaskType type() {
        return TaskType.MAIN;
    }

    @Override
    public TaskDependencies getStage() {
        return com.ss.android.ugc.aweme.lego.LegoTaskDefaults.$default$getStage(this);
    }

    @Override
    public int targetProcess() {
        // All 20 low bits are set, so matchesProcess accepts any current process value that fits
        // in them.
        return 1048575;
    }

    @Override
    public int getPriority() {
        return 3;
    }
}
