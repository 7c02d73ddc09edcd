/*
 * Pairs a floating push presenter with a MessageLoopHandler on the main looper, so messages sent
 * to that handler, which creates and clears the presenter, run on the main thread.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

public final class ShowScheduler {
    public FloatingPushView presenter;
    public final Handler handler;

    public ShowScheduler() {
        super();
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new MessageLoopHandler(this, mainLooper);
    }
}
