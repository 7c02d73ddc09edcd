package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.nearby.base.NearbyP2pManager;

/**
 * Brings up the nearby transfer SDK with the configuration it was given.
 */
public final class NearbyInitTask implements LegoTask {
    @Override
    public void run(Context context) {
        NearbyP2pManager.ensureInitialized();
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
