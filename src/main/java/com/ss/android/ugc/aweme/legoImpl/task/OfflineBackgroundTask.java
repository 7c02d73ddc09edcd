package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl;

/**
 * Sets up the offline mode in the background.
 */
public final class OfflineBackgroundTask implements LegoTask {
    @Override
    public void run(Context context) {
        OfflineModeServiceImpl.getInstance().initOfflineMode();
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }

    @Override
    public int targetProcess() {
        return 1;
    }
}
