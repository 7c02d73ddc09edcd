/*
 * Each tick wraps this task in a fresh TickRunnable, stored in tickRunnable, and posts it to the
 * inherited handler 2500 ms later; with a null handler nothing is posted.
 */
package app.feed;

import app.lambda.TickRunnable;

import android.os.Handler;

public final class DelayedStartTask extends PhotoModeTickTask {
    public final PhotoModeTickCallback host;

    public DelayedStartTask(PhotoModeTickCallback photoModeCallbackInterface2) {
        this.host = photoModeCallbackInterface2;
    }

    @Override
    public final void tick() {
        this.tickRunnable = new TickRunnable(this, 283);
        Handler handler = this.handler;
        if (handler != null) {
            handler.postDelayed(this.tickRunnable, 2500L);
        }
    }
}
