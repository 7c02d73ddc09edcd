package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

import com.bytedance.sysoptimizer.BadParcelableCrashOptimizer;

/**
 * Turns on the system optimizer's bad-parcelable crash fix when PreventServerSideCrashTask has not.
 */
public final class SysOptimizerTaskFix implements LegoTask {
    @Override
    public void run(Context context) {
        if (BadParcelableCrashOptimizer.sContext == null) {
            BadParcelableCrashOptimizer.sContext = context;
        }
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
