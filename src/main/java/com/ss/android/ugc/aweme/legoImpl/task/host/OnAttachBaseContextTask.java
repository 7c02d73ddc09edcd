package com.ss.android.ugc.aweme.legoImpl.task.host;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.app.Application;
import android.content.Context;

/**
 * The application's attachBaseContext work.
 */
public final class OnAttachBaseContextTask implements LegoTask {
    public final Application application;
    public final boolean coldStart;

    public OnAttachBaseContextTask(Application application, boolean coldStart) {
        this.application = application;
        this.coldStart = coldStart;
    }

    @Override
    public void run(Context context) {
        // The attach work of the shell application runs in its own attachBaseContext; nothing is left
        // for this task.
    }

    @Override
    public TaskType type() {
        return TaskType.MAIN;
    }
}
