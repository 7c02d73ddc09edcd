package com.ss.android.ugc.aweme.launcher.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.app.Application;
import android.content.Context;

/**
 * Unpacks the compressed native libraries at start.
 */
public final class SoDecompressTask implements LegoTask {
    public final Application application;
    public final boolean coldStart;

    public SoDecompressTask(Application application, boolean coldStart) {
        this.application = application;
        this.coldStart = coldStart;
    }

    @Override
    public void run(Context context) {
        // The libraries ship uncompressed here, so there is nothing to unpack.
    }

    @Override
    public TaskType type() {
        return TaskType.MAIN;
    }
}
