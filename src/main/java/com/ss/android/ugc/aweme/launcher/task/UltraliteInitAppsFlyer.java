package com.ss.android.ugc.aweme.launcher.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Starts the AppsFlyer attribution SDK.
 */
public final class UltraliteInitAppsFlyer implements LegoTask {
    @Override
    public void run(Context context) {
        // The AppsFlyer SDK is not part of this build, so there is nothing to start.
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
