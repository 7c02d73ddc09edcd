/*
 * Reports the warm_boot_feed_show_time event with the feed count and the shared warm-boot flag, as
 * a background task. After the event it clears the flag.
 */
package com.ss.android.ugc.aweme.logger;

import app.feed.LegoTask;
import app.feed.ProcessType;
import app.feed.TaskDependencies;
import app.feed.TaskType;
import app.feed.WarmBootReporter;

import android.content.Context;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WarmBootFeedReportTask implements LegoTask {
    public long feedTotal;

    public WarmBootFeedReportTask(long feedTotal) {
        this.feedTotal = feedTotal;
    }

    @Override
    public int getProcessType() {
        return ProcessType.CPU;
    }

    @Override
    public String getDisplayName() {
        return getName();
    }

    @Override
    public int getPriority() {
        return 3;
    }

    @Override
    public void run(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("feed_total", this.feedTotal);
            // Reads the shared static flag at run time, not when the task was created.
            json.put("warm_boot_use_cache", WarmBootReporter.warmBootReported);
            AppLogNewUtils.onEventV3("warm_boot_feed_show_time", json);
        } catch (JSONException unused) {
        }
        // The flag is cleared even if building the JSON failed, so a later report starts from
        // false.
        WarmBootReporter.warmBootReported = false;
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public TaskDependencies getDependencies() {
        return LegoTask.super.getDependencies();
    }

    @Override
    public int targetProcess() {
        return 1048575;
    }
}
