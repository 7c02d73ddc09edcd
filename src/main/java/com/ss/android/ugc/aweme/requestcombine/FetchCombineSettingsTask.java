package com.ss.android.ugc.aweme.requestcombine;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

import com.ss.android.ugc.aweme.mini_settings.SettingTask;

/**
 * Fetches the combined settings: the settings request SettingTask sends.
 */
public final class FetchCombineSettingsTask implements LegoTask {
    @Override
    public void run(Context context) {
        new SettingTask().run(context);
    }

    @Override
    public TaskType type() {
        return TaskType.BOOT_FINISH;
    }
}
