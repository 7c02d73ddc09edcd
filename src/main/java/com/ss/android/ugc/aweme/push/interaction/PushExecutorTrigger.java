/*
 * A singleton Runnable that submits PushStartTask.INSTANCE to PushInitializer.executor;
 * HomeDelayScheduler posts it to the main looper.
 */
package com.ss.android.ugc.aweme.push.interaction;

import app.feed.PushInitializer;

public final class PushExecutorTrigger implements Runnable {
    public static final PushExecutorTrigger INSTANCE = new PushExecutorTrigger();

    @Override
    public final void run() {
        PushInitializer.executor.execute(PushStartTask.INSTANCE);
    }
}
