package com.ss.android.ugc.aweme.lego;

import app.feed.LegoTask;
import app.feed.TaskDependencies;

/**
 * The thread-policy default some tasks call: the stage their type maps to, as LegoTaskDefaults.
 */
public final class LegoTaskUtils {
    private LegoTaskUtils() {
    }

    public static TaskDependencies $default$getThreadPolicy(LegoTask task) {
        return LegoTaskDefaults.defaultDependencies(task);
    }
}
