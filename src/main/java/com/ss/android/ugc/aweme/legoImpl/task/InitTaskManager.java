package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskDispatcher4;
import app.feed.TaskType;
import app.feed.ThreadPools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Starts the task manager.
 */
public final class InitTaskManager implements LegoTask {
    @Override
    public void run(Context context) {
        // The task manager (TaskDispatcher4) refuses work until started: its tasks run on the
        // shared pool and post their results to the main thread.
        TaskDispatcher4 manager = TaskDispatcher4.getInstance();
        manager.customExecutor = ThreadPools.getExecutor();
        TaskDispatcher4.mainHandler = new Handler(Looper.getMainLooper());
        manager.initialized = true;
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
