package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Starts Firebase.
 */
public final class LiteInitFireBase implements LegoTask {
    @Override
    public void run(Context context) {
        // Only Firebase messaging has a stand-in here; push registration goes through FcmRegistrar,
        // so there is nothing to start.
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
