package com.ss.android.ugc.aweme.statistic;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.common.applog.AppLog;

/**
 * Creates the AppLog instance, bound to the application, the first time it runs.
 */
public final class StatisticLoggerInitTask implements LegoTask {
    @Override
    public void run(Context context) {
        if (AppLog.sInstance == null) {
            AppLog appLog = new AppLog();
            appLog.mContext = context.getApplicationContext();
            AppLog.sInstance = appLog;
        }
    }

    @Override
    public TaskType type() {
        return TaskType.MAIN;
    }
}
