package com.ss.android.ugc.aweme.lego;

import app.feed.LegoTask;
import app.feed.TaskDependencies;

/**
 * Same defaults as LegoTaskDefaults, under the name the player tasks call.
 */
public final class TaskDefaults {
    private TaskDefaults() {
    }

    public static TaskDependencies $default$getTaskConfig(LegoTask task) {
        return LegoTaskDefaults.defaultDependencies(task);
    }
}
