package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.InAppUpdateManager;
import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Sets up the Play in-app upgrade at boot finish (nothing while the upgrade strategy is 0).
 */
public final class InAppUpgradeTask implements LegoTask {
    @Override
    public void run(Context context) {
        InAppUpdateManager.init(context);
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
