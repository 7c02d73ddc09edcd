package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.AppContextHolder2;
import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

import com.bytedance.crash.Npth;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets up crash reporting during application attach: crash reports carry the app id, channel and
 * version that the shell application has just stored in AppContextHolder2.
 */
public final class NpthTask implements LegoTask {

    @Override
    public final TaskType type() {
        return TaskType.MAIN;
    }

    @Override
    public final void run(Context context) {
        Map<String, String> tags = new HashMap<>();
        tags.put("aid", String.valueOf(AppContextHolder2.appId));
        tags.put("channel", AppContextHolder2.channel);
        tags.put("version_name", AppContextHolder2.versionInfo.versionName);
        Npth.addTags(tags);
    }
}
