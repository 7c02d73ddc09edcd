/*
 * Requests the newest touch points from SpecActServiceImpl. When that happens is decided at the
 * moment type() is called. A LocalTestApi service can move the request earlier into the background
 * phase; otherwise it waits until startup finishes.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.EmptyRegistryHolder;
import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;
import com.ss.android.ugc.aweme.local.test.LocalTestApi;
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;

public final class SpecActiveTask implements LegoTask {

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
        SpecActServiceImpl.Companion.getInstance().request("requestNewestTouchPoints");
    }

    @Override
    public final int targetProcess() {
        return 1;
    }

    @Override
    public final TaskType type() {
        // The Boolean is unboxed in the if below, so a null from the service throws
        // NullPointerException.
        Boolean value = EmptyRegistryHolder.registry.getService(LocalTestApi.class, false).needAdvanceRequestTouchPoint();
        TaskType taskType;
        // true selects BACKGROUND and false selects BOOT_FINISH.
        if (value) {
            taskType = TaskType.BACKGROUND;
        } else {
            taskType = TaskType.BOOT_FINISH;
        }

        return taskType;
    }
}
