package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.LocaleManager;
import app.feed.TaskType;

import android.content.Context;

/**
 * Applies the app's chosen locale to the application context.
 */
public final class LocaleSwitchTask implements LegoTask {
    @Override
    public void run(Context context) {
        LocaleManager.updateLocale(context);
    }

    @Override
    public TaskType type() {
        return TaskType.MAIN;
    }
}
