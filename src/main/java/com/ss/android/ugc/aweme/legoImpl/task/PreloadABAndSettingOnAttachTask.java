package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.ABTestManager;
import app.feed.ConfigResolver;
import app.feed.ConfigStore;
import app.feed.LegoTask;
import com.bytedance.ies.abmock.SettingsManager;
import app.feed.TaskType;

import android.content.Context;

/**
 * Loads the A/B test and settings stores early, in the background.
 */
public final class PreloadABAndSettingOnAttachTask implements LegoTask {
    @Override
    public void run(Context context) {
        ABTestManager.getInstance();
        SettingsManager.getInstance();
        // The experiment (Libra) store the config lookups read is the shared store, held in memory.
        ConfigResolver.configStore = ConfigStore.shared;
        ConfigResolver.pendingLoad = java.util.concurrent.CompletableFuture.completedFuture(null);
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
