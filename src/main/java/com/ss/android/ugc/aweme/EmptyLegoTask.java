/*
 * A LegoTask whose run does nothing, declared as a main-thread task at level 3 with CPU priority;
 * BetaServiceImpl returns it as the beta config.
 */
package com.ss.android.ugc.aweme;

import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskType;

import android.content.Context;

public final class EmptyLegoTask implements LegoTask {
    @Override
    public final void run(Context context) {
    }

    @Override
    public String getTaskKey() {
        // The key is the simple class name, "EmptyLegoTask", and getTaskName returns that same
        // string.
        return getClass().getSimpleName();
    }

    @Override
    public String getTaskName() {
        return getTaskKey();
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public int getPriority() {
        return ProcessType.CPU;
    }

    @Override
    public int getTaskLevel() {
        return 3;
    }

    @Override
    public final TaskType type() {
        return TaskType.MAIN;
    }
}
