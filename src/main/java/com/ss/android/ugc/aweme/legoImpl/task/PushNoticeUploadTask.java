/*
 * In the background, checks bit 0 of the push notice flags. When that bit is set, the task appends
 * a new PushNoticeUploader to the shared PushNoticeRegistry task list. PushNoticeUploadTaskBG
 * reads bit 1 of the same flags.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.ProcessType;
import common.PushNoticeConfig;
import common.PushNoticeRegistry;
import common.PushNoticeUploader;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.LegoTaskDefaults;

public final class PushNoticeUploadTask implements LegoTask {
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
        // The mask keeps only the lowest bit. Flags 3 gives 1 and registers an uploader, while
        // flags 2 gives 0 and skips.
        boolean value1 = (PushNoticeConfig.getFlags() & 1) == 1;
        if (value1) {
            PushNoticeUploader uploader = new PushNoticeUploader();
            // Each run that passes the check appends another uploader, and nothing here looks for
            // one already in the list.
            PushNoticeRegistry.tasks.add(uploader);
        }
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }
}
