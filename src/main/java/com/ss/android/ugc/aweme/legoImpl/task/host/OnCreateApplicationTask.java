package com.ss.android.ugc.aweme.legoImpl.task.host;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * The application's onCreate work.
 */
public final class OnCreateApplicationTask implements LegoTask {
    @Override
    public void run(Context context) {
        // The create work of the shell application runs in its own onCreate; nothing is left for this
        // task.
    }

    @Override
    public TaskType type() {
        return TaskType.MAIN;
    }
}
