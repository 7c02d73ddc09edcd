package com.ss.android.ugc.aweme.legoImpl.task.ab.hybridab;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Starts the hybrid (web/Lynx) A/B library.
 */
public final class HybridABInitTask implements LegoTask {
    public static final HybridABInitTask INSTANCE = new HybridABInitTask();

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
