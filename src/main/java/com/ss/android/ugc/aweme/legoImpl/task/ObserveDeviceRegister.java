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
        // The analytics library stand-in keeps the registered device id itself, and nothing in the app
        // waits on the registration, so there is nothing to watch.
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
