package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.NetworkInitTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Sets up the network stack (NetworkInitTask) during startup.
 */
public final class InitTTNetTask implements LegoTask {
    @Override
    public void run(Context context) {
        new NetworkInitTask().run();
    }

    @Override
    public TaskType type() {
        return TaskType.MAIN;
    }
}
