package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Starts code-coverage collection, which only instrumented builds carry.
 */
public final class JacocoTask implements LegoTask {
    @Override
    public void run(Context context) {
        // This build is not instrumented for coverage, so there is nothing to collect.
    }

    @Override
    public TaskType type() {
        return TaskType.BOOT_FINISH;
    }
}
