/*
 * After boot finishes, starts the in-app update flow on the current foreground activity, but only
 * for switch strategies 1 and 3.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.ActivityTracker;
import app.feed.InAppUpdateSwitchSettings;
import app.feed.LegoTask;
import app.feed.PlayUpdateLauncher;
import app.feed.ProcessType;
import app.feed.TaskType;

import android.app.Activity;
import android.content.Context;

public final class GooglePlayUpdateTask implements LegoTask {

    @Override
    public String getTaskKey() {
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public int getProcessType() {
        return ProcessType.CPU;
    }

    @Override
    public final void run(Context context) {
        Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
        // With no current activity, nothing is launched.
        if (currentActivity == null) {
            return;
        }

        // 调用 Google Play 更新
        if (InAppUpdateSwitchSettings.getSwitchStrategy() == 1 || InAppUpdateSwitchSettings.getSwitchStrategy() == 3) {
            PlayUpdateLauncher.launch(currentActivity, false);
        }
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
