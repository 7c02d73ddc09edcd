/*
 * A background task with two outcomes. It reports a pending offline session through
 * OfflineSessionReporter, or, when none is pending, submits an OfflineSessionCallable to
 * TaskExecutor. Its target process is 1, while most tasks in this package return 1048575.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import common.OfflineSessionReporter;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskExecutor;
import app.feed.TaskType;

import callables.OfflineSessionCallable;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class ReportOfflineSessionTask implements LegoTask {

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
    public int getProcessType() {
        return ProcessType.CPU;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final void run(Context context) {
        // A single run never both reports and submits.
        if (OfflineSessionReporter.hasOfflineSession()) {
            OfflineSessionReporter.report();
            return;
        }
        try {
            // Any exception from submission is swallowed, so run still returns normally.
            TaskExecutor.submit(new OfflineSessionCallable(0));
        } catch (Exception e) {

        }
    }

    @Override
    public final int targetProcess() {
        return 1;
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }
}
