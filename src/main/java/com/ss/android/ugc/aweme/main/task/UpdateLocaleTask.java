/*
 * Describes a singleton LegoTask that names itself after its class, asks for CPU work at priority
 * 4 as a BACKGROUND task, takes the default dependencies and returns 1048575 from targetProcess.
 * When run, it hands TaskRunner a ContextRunnable built from the given context and 489.
 */
package com.ss.android.ugc.aweme.main.task;

import app.feed.ContextRunnable;
import app.feed.LegoTask;
import app.feed.TaskDependencies;
import app.feed.TaskRunner;
import app.feed.TaskType;
import app.feed.ProcessType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class UpdateLocaleTask implements LegoTask {

    public static final UpdateLocaleTask instance = new UpdateLocaleTask();

    @Override
    public String getName() {
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        // Taken from the runtime class, so it reads "UpdateLocaleTask"; getName returns the same
        // value.
        return getClass().getSimpleName();
    }

    @Override
    public int getWorkType() {
        return ProcessType.CPU;
    }

    @Override
    public final int getPriority() {
        return 4;
    }

    @Override
    public TaskDependencies getDependencies() {
        return LegoTaskDefaults.$default$getDependencies(this);
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final void run(Context context) {
        TaskRunner.run(new ContextRunnable(context, 489));
    }
}
