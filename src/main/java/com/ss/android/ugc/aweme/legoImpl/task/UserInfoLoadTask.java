package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Loads the logged-in user's info at start.
 */
public final class UserInfoLoadTask implements LegoTask {
    @Override
    public void run(Context context) {
        // The library this task starts has no stand-in here and nothing in the app calls it, so
        // there is nothing to start.
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
