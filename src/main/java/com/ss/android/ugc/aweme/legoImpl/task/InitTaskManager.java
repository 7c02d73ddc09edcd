package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.HandlerCallableDispatcher;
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
        // The task manager (HandlerCallableDispatcher) refuses work until started: its tasks run on the
        // shared pool and post their results to the main thread.
        HandlerCallableDispatcher manager = HandlerCallableDispatcher.getInstance();
        manager.customExecutor = ThreadPools.getExecutor();
        HandlerCallableDispatcher.mainHandler = new Handler(Looper.getMainLooper());
        manager.initialized = true;
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
