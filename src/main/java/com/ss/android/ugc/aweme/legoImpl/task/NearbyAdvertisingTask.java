package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Nearby advertising.
 */
public final class NearbyAdvertisingTask implements LegoTask {
    @Override
    public void run(Context context) {
        // Advertising goes through the nearby SDK, which has no stand-in here.
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
