package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.LegoTask;
import app.feed.TaskType;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Loads the WebView cookie store early, so the first request that needs cookies does not wait for it.
 */
public final class PreloadCookieTask implements LegoTask {
    @Override
    public void run(Context context) {
        CookieManager.getInstance();
    }

    @Override
    public TaskType type() {
        return TaskType.BACKGROUND;
    }
}
