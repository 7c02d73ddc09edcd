/*
 * Sends a cold-start data report through SecApiImpl after boot finishes. run fetches the singleton
 * for each call, calling setParams first and then reportData with the "cold_start" label, so the
 * report is made after the parameters are set in the same run.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;
import com.ss.android.ugc.aweme.sec.SecApiImpl;

public final class AntiSpamUploadColdStartTask implements LegoTask {
    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public final void run(Context context) {
        SecApiImpl.getInstance().setParams();
        SecApiImpl.getInstance().reportData("cold_start");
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
