package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;
import app.feed.UnloginDiggSyncCheckTask;

import android.content.Context;

/**
 * Syncs the likes made while logged out, when a sync is flagged for the logged-in user.
 */
public final class UnloginDiggSyncTask implements LegoTask {
    @Override
    public void run(Context context) {
        UnloginDiggSyncCheckTask.getInstance().call();
    }

    @Override
    public TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public int targetProcess() {
        return 1;
    }
}
