/*
 * A stateless singleton Runnable that calls PushWorker.check with false each time it runs.
 */
package com.ss.android.ugc.aweme.push.interaction;

import app.feed.PushWorker;

public final class PushWorkerTrigger implements Runnable {
    public static final PushWorkerTrigger INSTANCE = new PushWorkerTrigger();

    @Override
    public final void run() {
        PushWorker.check(false);
    }
}
