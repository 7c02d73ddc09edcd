package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.InAppUpdateHandler;
import app.feed.InAppUpdateManager;
import app.feed.LegoTask;
import app.feed.Task;
import app.feed.TaskType;

import android.content.Context;

/**
 * Asks Play for the update state: an update that was downloaded but not installed (status 11)
 * leads to the install check.
 */
public final class InAppUpgradeCheckNotInstalledTask implements LegoTask {
    @Override
    public void run(Context context) {
        if (InAppUpdateManager.appUpdateManager == null) {
            return;
        }
        Task task = InAppUpdateManager.appUpdateManager.LB();
        if (task != null) {
            task.addOnSuccessListener(new InAppUpdateHandler(false));
        }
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
