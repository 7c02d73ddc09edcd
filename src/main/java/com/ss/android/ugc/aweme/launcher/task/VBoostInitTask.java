package com.ss.android.ugc.aweme.launcher.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Starts the vendor boost (VBoost) SDK.
 */
public final class VBoostInitTask implements LegoTask {
    @Override
    public void run(Context context) {
        // The VBoost SDK has no stand-in here beyond its capability types, so there is nothing to start.
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
