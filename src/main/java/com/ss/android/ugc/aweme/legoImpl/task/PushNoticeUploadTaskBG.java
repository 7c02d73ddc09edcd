/*
 * Runs as an APP_BACKGROUND task and passes the context to PushNoticeHandler when bit 1 of the
 * push notice flags is set. It pairs with PushNoticeUploadTask, which reads bit 0.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.ProcessType;
import common.PushNoticeConfig;
import common.PushNoticeHandler;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class PushNoticeUploadTaskBG implements LegoTask {
    @Override
    public TaskDependencies getDependencies() {
        return LegoTaskDefaults.defaultDependencies(this);
    }

    @Override
    public String getTaskKey() {
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getProcessType() {
        return ProcessType.CPU;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public final void run(Context context) {
        // 1 << 1 is 2, so flags 2 or 3 pass the check and flags 1 is skipped.
        boolean value2 = (PushNoticeConfig.getFlags() & (1 << 1)) == (1 << 1);
        if (value2) {
            PushNoticeHandler.handle(context);
        }
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return TaskType.APP_BACKGROUND;
    }
}
