/*
 * Startup task that calls refreshTab on FriendsServiceProxy.INSTANCE each time it runs. Unlike the
 * IDLE tasks beside it, it has the BOOT_FINISH type, while it shares their default schedule, CPU
 * thread type, priority 3 and target process value.
 */
package com.ss.android.ugc.aweme.friends.task;

import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.feed.FriendsServiceProxy;
import app.feed.ProcessType;
import app.feed.LegoTask;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class StartupSocialFeatureTask implements LegoTask {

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
        // There is no user or boot-state check here, unlike StartupMafTask, so when this runs
        // depends only on its type and schedule.
        FriendsServiceProxy.INSTANCE.refreshTab();
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return TaskType.BOOT_FINISH;
    }
}
