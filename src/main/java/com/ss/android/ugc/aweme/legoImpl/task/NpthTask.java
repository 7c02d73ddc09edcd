package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.AppEnvironmentHolder;
import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

import com.bytedance.crash.Npth;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets up crash reporting during application attach: crash reports carry the app id, channel and
 * version that the shell application has just stored in AppEnvironmentHolder.
 */
public final class NpthTask implements LegoTask {

    @Override
    public final TaskType type() {
        return TaskType.MAIN;
    }

    @Override
    public final void run(Context context) {
        Map<String, String> tags = new HashMap<>();
        tags.put("aid", String.valueOf(AppEnvironmentHolder.appId));
        tags.put("channel", AppEnvironmentHolder.channel);
        tags.put("version_name", AppEnvironmentHolder.versionInfo.versionName);
        Npth.addTags(tags);
    }
}
