package com.ss.android.ugc.aweme.legoImpl.task.ab;

import app.feed.ABTestManager;
import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Loads the A/B test experiment values.
 */
public final class AbTestSdkInitTask implements LegoTask {
    @Override
    public void run(Context context) {
        ABTestManager.getInstance();
    }

    @Override
    public TaskType type() {
        return TaskType.MAIN;
    }
}
