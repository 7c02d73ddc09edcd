/*
 * A Runnable that resets PushWorker's attempt count and schedules PushWorker.runCheck 15 s later
 * on PushTracker's handler. It then marks PushSession active with a start time and sends message 2
 * to the session handler after 30 s.
 */
package com.ss.android.ugc.aweme.push.interaction;

import app.feed.PushSession;
import app.feed.PushTracker;
import app.feed.PushWorker;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public final class PushInteractionStarter implements Runnable {
    public final Context context;

    public PushInteractionStarter(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        PushTracker tracker = PushTracker.getInstance();
        try {
            PushWorker.attempts = 0;
            tracker.handler.postDelayed(() -> PushWorker.runCheck(context), TimeUnit.SECONDS.toMillis(15));
            PushSession.active.set(true);
            PushSession.startTime = System.currentTimeMillis();
            PushSession.getHandler().sendEmptyMessageDelayed(2, TimeUnit.SECONDS.toMillis(30));
        } catch (Exception ignored) {
        }
    }
}
