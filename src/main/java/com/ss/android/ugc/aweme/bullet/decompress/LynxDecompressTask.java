package com.ss.android.ugc.aweme.bullet.decompress;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Unpacks the built-in Lynx packages.
 */
public final class LynxDecompressTask implements LegoTask {
    @Override
    public void run(Context context) {
        // The app ships no packed Lynx packages, so there is nothing to unpack.
    }

    @Override
    public TaskType type() {
        return TaskType.BOOT_FINISH;
    }
}
