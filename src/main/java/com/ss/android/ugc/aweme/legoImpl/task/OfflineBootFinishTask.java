package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl;

/**
 * Refreshes the offline state once boot has finished.
 */
public final class OfflineBootFinishTask implements LegoTask {
    @Override
    public void run(Context context) {
        OfflineModeServiceImpl.getInstance().refreshOfflineState();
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
