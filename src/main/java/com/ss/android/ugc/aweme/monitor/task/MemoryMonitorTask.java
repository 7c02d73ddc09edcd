package com.ss.android.ugc.aweme.monitor.task;

import app.feed.LegoTask;
import app.feed.MemoryMonitor;
import app.feed.TaskType;

import android.content.Context;

/**
 * Starts the periodic memory sampling at boot finish.
 */
public final class MemoryMonitorTask implements LegoTask {
    @Override
    public void run(Context context) {
        MemoryMonitor.ensureSamplingStarted();
    }

    @Override
    public TaskType type() {
        return TaskType.BOOT_FINISH;
    }
}
