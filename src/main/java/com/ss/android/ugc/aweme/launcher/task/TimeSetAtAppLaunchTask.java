package com.ss.android.ugc.aweme.launcher.task;

import app.feed.FeedLaunchState;
import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Records the first launch time (kept for later launches) at boot finish.
 */
public final class TimeSetAtAppLaunchTask implements LegoTask {
    @Override
    public void run(Context context) {
        FeedLaunchState.getFirstLaunchTime();
    }

    @Override
    public TaskType type() {
        return TaskType.BOOT_FINISH;
    }
}
