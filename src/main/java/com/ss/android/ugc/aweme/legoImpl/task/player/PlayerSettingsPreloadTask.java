/*
 * Preloads player settings on a background stage. With both the settings cache and
 * PlayerConfigStore enabled, it calls the store's getKeva. In every other case it calls
 * SettingsCache.isGsonMissing and ignores the answer. In all cases it then calls getConfigList,
 * whose result is dropped too.
 */
package com.ss.android.ugc.aweme.legoImpl.task.player;

import app.feed.PlayerStartupSettings;
import app.feed.LegoTask;
import app.feed.PlayerConfigStore;
import app.feed.ProcessType;
import app.feed.SettingsCache;
import app.feed.TaskDependencies;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.TaskDefaults;

public final class PlayerSettingsPreloadTask implements LegoTask {
    @Override
    public final void run(Context context) {
        // The first and last branches do the same thing, so only the case where both switches are
        // on takes the Keva path.
        if (!PlayerStartupSettings.isSettingsCacheEnabled()) {
            SettingsCache.INSTANCE.isGsonMissing();
        } else if (PlayerConfigStore.INSTANCE.isEnabled()) {
            PlayerConfigStore.INSTANCE.getKeva();
        } else {
            SettingsCache.INSTANCE.isGsonMissing();
        }
        SettingsCache.INSTANCE.getConfigList();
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
