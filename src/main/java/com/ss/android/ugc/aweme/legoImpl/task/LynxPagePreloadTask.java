package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;

/**
 * Preloads the Lynx pages once boot has finished.
 */
public final class LynxPagePreloadTask implements LegoTask {
    @Override
    public void run(Context context) {
        RealPreloadLynxPageTask.preload();
    }

    @Override
    public TaskType type() {
        return TaskType.BOOT_FINISH;
    }

    /** The preload itself, which the merged startup callables also run. */
    public static final class RealPreloadLynxPageTask {
        public static void preload() {
            // The Lynx engine has no stand-in that can render ahead of time, so there is nothing
            // to preload.
        }
    }
}
