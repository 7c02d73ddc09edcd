/*
 * Background startup task that asks the commercialize ad service to fetch the advertising ID.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.commercialize.CommercializeAdServiceImpl;
import com.ss.android.ugc.aweme.service.ICommercializeAdService;

public final class GetGoogleAIdTask implements LegoTask {

    @Override
    public String getTaskKey() {
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public int getProcessType() {
        return ProcessType.CPU;
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }

    @Override
    public final int targetProcess() {
        return 1;
    }

    @Override
    public final void run(Context context) {
        ICommercializeAdService ad_service = CommercializeAdServiceImpl.getInstance();
        // A null service means no fetch is made and the task ends quietly.
        if (ad_service != null) {
            ad_service.fetchAdId();
        }
    }
}
