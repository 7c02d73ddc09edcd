package com.ss.android.ugc.aweme.lego;

import app.feed.LegoTask;
import app.feed.TaskDependencies;

/**
 * The dependencies default some tasks call: the stage their type maps to, as LegoTaskDefaults.
 */
public final class LegoComponent {
    private LegoComponent() {
    }

    public static TaskDependencies $default$getDependencies(LegoTask task) {
        return LegoTaskDefaults.defaultDependencies(task);
    }
}
