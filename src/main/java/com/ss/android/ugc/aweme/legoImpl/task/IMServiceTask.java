package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.app.Application;
import android.content.Context;

import com.ss.android.ugc.aweme.im.service.IMServiceImpl;

/**
 * Initialises the direct-message service with the application.
 */
public final class IMServiceTask implements LegoTask {
    public final Application application;

    public IMServiceTask(Application application) {
        this.application = application;
    }

    @Override
    public void run(Context context) {
        IMServiceImpl.getInstance().initIM(this.application);
    }

    @Override
    public TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    @Override
    public int targetProcess() {
        return 1;
    }
}
