package com.ss.android.ugc.aweme.legoImp.service;

import app.feed.LegoTask;
import app.feed.LooperWatchPoint;
import app.feed.TaskType;

import android.content.Context;

/**
 * The main looper optimisation at start-up; the start-up tasks switch it off when launch is done.
 * As a task, the cold-start attach chain switches it on.
 */
public class MainLooperOptService implements LegoTask {
    public boolean enabled = true;
    /** The last main-looper phase the home activity reached while the optimisation was on. */
    public LooperWatchPoint watchPoint;

    public void watch(LooperWatchPoint point) {
        if (enabled) {
            watchPoint = point;
        }
    }

    @Override
    public void run(Context context) {
        enabled = true;
    }

    @Override
    public TaskType type() {
        return TaskType.MAIN;
    }
}
