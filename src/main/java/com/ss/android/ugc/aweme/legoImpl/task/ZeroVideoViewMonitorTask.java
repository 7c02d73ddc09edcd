package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;
import app.feed.ZeroVideoViewSwitch;

import android.content.Context;

/**
 * Decides, from the zero_video_view_monitor setting and its sampling rate, whether the
 * zero-video-view monitor is on for this launch.
 */
public final class ZeroVideoViewMonitorTask implements LegoTask {
    @Override
    public void run(Context context) {
        ZeroVideoViewSwitch.enabled = ZeroVideoViewSwitch.resolveEnableFlag();
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
