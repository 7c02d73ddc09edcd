package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;

/**
 * Turns on the system optimizer's enter-transition crash fix; activities test
 * EnterTransitionCrashOptimizer.sContext to know it is on.
 */
public final class SysOptimizerTaskForEnsure implements LegoTask {
    public static final SysOptimizerTaskForEnsure INSTANCE = new SysOptimizerTaskForEnsure();

    @Override
    public void run(Context context) {
        EnterTransitionCrashOptimizer.sContext = context;
    }

    @Override
    public TaskType type() {
        return TaskType.MAIN;
    }
}
