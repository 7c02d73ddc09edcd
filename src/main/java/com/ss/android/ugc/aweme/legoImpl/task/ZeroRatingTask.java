package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.zero.rating.ZeroRatingServiceImpl;

/**
 * Starts the zero-rating (free data) service.
 */
public final class ZeroRatingTask implements LegoTask {
    @Override
    public void run(Context context) {
        ZeroRatingServiceImpl.getInstance().init();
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
