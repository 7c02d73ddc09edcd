package com.ss.android.ugc.aweme.launcher.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Starts the page router; startup waits on it (wait_for_router_manager_init) when the shared flag asks.
 */
public final class RouterInitTask implements LegoTask {
    @Override
    public void run(Context context) {
        // The router library has no stand-in here and the app opens its pages through its own
        // routers (PageRouter, RouteResolver), which need no start.
    }

    @Override
    public TaskType type() {
        return TaskType.MAIN;
    }
}
