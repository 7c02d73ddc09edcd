package com.ss.android.ugc.aweme.lego;

import app.feed.LegoTask;
import app.feed.TaskDependencies;

/**
 * Same defaults as LegoTaskDefaults, under the names some tasks call.
 */
public final class LegoDefaults {
    private LegoDefaults() {
    }

    public static TaskDependencies getDefaultDependencies(LegoTask task) {
        return LegoTaskDefaults.defaultDependencies(task);
    }

    public static TaskDependencies $default$getTaskConfig(LegoTask task) {
        return LegoTaskDefaults.defaultDependencies(task);
    }
}
