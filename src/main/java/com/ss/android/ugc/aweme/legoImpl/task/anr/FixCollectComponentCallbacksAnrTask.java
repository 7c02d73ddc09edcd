package com.ss.android.ugc.aweme.legoImpl.task.anr;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Works around the ANR in collecting component callbacks.
 */
public final class FixCollectComponentCallbacksAnrTask implements LegoTask {
    @Override
    public void run(Context context) {
        // The fix needs the system optimizer's native hook, which has no stand-in here.
    }

    @Override
    public TaskType type() {
        return TaskType.MAIN;
    }
}
