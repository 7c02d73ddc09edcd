/*
 * Warms the settings cache on a background stage. run calls SettingsCache.getConfig and ignores
 * the result, so only the work done inside that call matters here. The remaining methods give the
 * scheduler a fixed stage, priority, thread type, target process and name.
 */
package com.ss.android.ugc.aweme.legoImpl.task.player;

import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.SettingsCache;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.TaskDefaults;

public final class PlayerOptionPreloadTask implements LegoTask {
    @Override
    public final void run(Context context) {
        SettingsCache.INSTANCE.getConfig();
    }

    @Override
    public TaskDependencies getTaskConfig() {
        return TaskDefaults.$default$getTaskConfig(this);
    }

    @Override
    public String getDisplayName() {
        return getTaskName();
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getThreadType() {
        return ProcessType.CPU;
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }
}
