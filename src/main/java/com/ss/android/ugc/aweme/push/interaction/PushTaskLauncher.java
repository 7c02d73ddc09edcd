/*
 * A Runnable that builds a new SyncAccountTask from its stored context and executes it on each
 * call to run.
 */
package com.ss.android.ugc.aweme.push.interaction;

import app.feed.SyncAccountTask;

import android.content.Context;

public final class PushTaskLauncher implements Runnable {
    public final Context context;

    public PushTaskLauncher(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        new SyncAccountTask(this.context).execute();
    }
}
