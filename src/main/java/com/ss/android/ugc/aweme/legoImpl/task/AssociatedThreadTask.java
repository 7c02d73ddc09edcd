/*
 * Starts MainAssociatedThread from a background-type task, but only when
 * RuntimeConfig.getBoolSetting returns true at the moment run executes; a false setting leaves the
 * thread unstarted and run does nothing.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.MainAssociatedThread;
import app.feed.ProcessType;
import app.feed.RuntimeConfig;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class AssociatedThreadTask implements LegoTask {
    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }

    @Override
    public final void run(Context context) {
        if (RuntimeConfig.getBoolSetting()) {
            MainAssociatedThread.instance.start();
        }
    }

    @Override
    public TaskDependencies getLaunchPolicy() {
        return LegoTaskDefaults.$default$getLaunchPolicy(this);
    }

    @Override
    public int getCoreType() {
        return ProcessType.CPU;
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public String getTaskName() {
        return getSimpleTaskName();
    }

    @Override
    public String getSimpleTaskName() {
        return getClass().getSimpleName();
    }
}
