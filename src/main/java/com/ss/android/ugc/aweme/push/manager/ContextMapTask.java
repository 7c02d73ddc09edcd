/*
 * Defers one tracking call by capturing a context and a map, then handing both to the PushTracker
 * singleton when run.
 */
package com.ss.android.ugc.aweme.push.manager;

import app.feed.PushTracker;

import android.content.Context;

import java.util.Map;

public final class ContextMapTask implements Runnable {
    public final Context context;
    public final Map map;

    public ContextMapTask(Context context, Map map) {
        this.context = context;
        this.map = map;
    }

    @Override
    public final void run() {
        PushTracker.getInstance().track(this.context, this.map);
    }
}
