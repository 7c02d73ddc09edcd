/*
 * Asks for a player config refresh in the stage given at construction, and type() reports that
 * same stage to the scheduler. run does nothing unless both the settings cache switch and the
 * prefill dispatch setting are on. At BOOT_FINISH it submits ConfigSyncCallbacks.CALLBACK to the
 * default pool through a schedule of 180000. At IDLE it calls PlayerConfigStore.requestUpdate
 * directly. Any other stage does nothing.
 */
package com.ss.android.ugc.aweme.legoImpl.task.player;

import app.feed.PlayerStartupSettings;
import common.ConfigSyncCallbacks;
import app.feed.LegoTask;
import app.feed.PlayerConfigStore;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskExecutor;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.TaskDefaults;

public final class PlayerKitConfigSyncTask implements LegoTask {
    /**
     * Set once by the constructor; run branches on it and type() returns it, so the branch taken
     * always matches the stage the task was scheduled in.
     */
    public final TaskType stage;

    @Override
    public TaskDependencies getTaskConfig() {
        return TaskDefaults.$default$getTaskConfig(this);
    }

    @Override
    public String getDisplayName() {
        return getTaskName();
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

    public PlayerKitConfigSyncTask(TaskType taskType) {
        this.stage = taskType;
    }

    @Override
    public final void run(Context context) {
        if (!PlayerStartupSettings.isSettingsCacheEnabled()) {
            return;
        }
        if (!((Boolean) PlayerStartupSettings.m_dispatch_task_prefill$lazy_delegate.getValue())) {
            return;
        }
        if (this.stage == TaskType.BOOT_FINISH) {
            TaskExecutor.schedule(180000L).submit(ConfigSyncCallbacks.CALLBACK, TaskExecutor.defaultPool, null);
        } else if (this.stage == TaskType.IDLE) {
            PlayerConfigStore.INSTANCE.requestUpdate();
        }
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }

    @Override
    public final TaskType type() {
        return this.stage;
    }
}
