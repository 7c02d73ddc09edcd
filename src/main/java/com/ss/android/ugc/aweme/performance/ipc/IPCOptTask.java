package com.ss.android.ugc.aweme.performance.ipc;

import app.feed.IpcOptionInitializer;
import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Applies the IPC optimisation experiments.
 */
public final class IPCOptTask implements LegoTask {
    @Override
    public void run(Context context) {
        IpcOptionInitializer.init();
    }

    @Override
    public TaskType type() {
        return TaskType.BOOT_FINISH;
    }
}
