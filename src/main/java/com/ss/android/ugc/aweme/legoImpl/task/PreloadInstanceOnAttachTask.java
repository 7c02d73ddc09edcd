/*
 * Runs two warm-up calls in the background, in a fixed order: the new-user check, then the
 * optimization step in AOTOptimizeService.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.NewUserDetector;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.aot.AOTOptimizeService;
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class PreloadInstanceOnAttachTask implements LegoTask {

    @Override
    public TaskDependencies getDependencies() {
        return LegoTaskDefaults.defaultDependencies(this);
    }

    @Override
    public String getTaskKey() {
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public final int getProcessType() {
        // This task reports IO, while every other task in this package reports CPU.
        return ProcessType.IO;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final void run(Context context) {
        // PreloadInstanceTask makes the same check, and this task adds nothing else before the
        // optimization step.
        NewUserDetector.check();
        AOTOptimizeService.optimize();
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }
}
