package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.ABTestManager;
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
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
