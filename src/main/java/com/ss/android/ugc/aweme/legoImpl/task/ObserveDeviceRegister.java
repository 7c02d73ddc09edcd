package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Watches for the device registration to finish.
 */
public final class ObserveDeviceRegister implements LegoTask {
    @Override
    public void run(Context context) {
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
