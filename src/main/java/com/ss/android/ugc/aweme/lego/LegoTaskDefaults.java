package com.ss.android.ugc.aweme.lego;

import app.feed.LegoTask;
import app.feed.ProcessTypeMapper;
import app.feed.TaskDependencies;

/**
 * The stage a task waits for unless it names its own: the one its type maps to (null for a
 * type with no stage). The names are the call forms tasks use.
 */
public final class LegoTaskDefaults {
    private LegoTaskDefaults() {
    }

    public static TaskDependencies defaultDependencies(LegoTask task) {
        return ProcessTypeMapper.INSTANCE.toStage(task.type());
    }

    public static TaskDependencies $default$getLaunchPolicy(LegoTask task) {
        return defaultDependencies(task);
    }

    public static TaskDependencies $default$dependencies(LegoTask task) {
        return defaultDependencies(task);
    }

    public static TaskDependencies $default$getDependencies(LegoTask task) {
        return defaultDependencies(task);
    }

    public static TaskDependencies $default$getStage(LegoTask task) {
        return defaultDependencies(task);
    }

    public static TaskDependencies defaultSchedule(LegoTask task) {
        return defaultDependencies(task);
    }

    public static TaskDependencies dependencies(LegoTask task) {
        return defaultDependencies(task);
    }

    public static TaskDependencies getDefaultDependencies(LegoTask task) {
        return defaultDependencies(task);
    }

    public static TaskDependencies getDependencies(LegoTask task) {
        return defaultDependencies(task);
    }

    public static TaskDependencies getLegoTask(LegoTask task) {
        return defaultDependencies(task);
    }
}
