package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Starts the main analytics session.
 */
public final class MobMainSessionStartTask implements LegoTask {
    @Override
    public void run(Context context) {
        // The analytics library (AppLog) keeps no sessions in this build, so there is nothing to start.
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
