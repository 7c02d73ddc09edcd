/*
 * Startup task of IDLE type that, when run, submits ACallableS1S0000000_1 built with argument 4 to
 * the executor from ThreadPools. Its schedule comes from LegoTaskDefaults, its CPU thread type and
 * priority 3 are fixed, and its name is the class's simple name.
 */
package com.ss.android.ugc.aweme.friends.task;

import app.feed.TaskExecutor;
import app.feed.ThreadPools;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.feed.LegoTask;

import Y.ACallableS1S0000000_1;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class ContactUploadTask implements LegoTask {

    @Override
    public TaskDependencies getSchedule() {
        return LegoTaskDefaults.defaultSchedule(this);
    }

    @Override
    public String getDisplayName() {
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        // The name comes from the class's simple name, so renaming the class changes the name this
        // task reports.
        return this.getClass().getSimpleName();
    }

    @Override
    public int getThreadType() {
        return ProcessType.CPU;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final void run(Context context) {
        // run returns right after submitting, so the callable's work runs on the pool rather than
        // on the thread that runs the task; the returned handle is not kept.
        TaskExecutor.submit(new ACallableS1S0000000_1(4), ThreadPools.getExecutor(), null);
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return TaskType.IDLE;
    }
}
