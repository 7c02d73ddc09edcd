package app.feed;

import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in for the player kit's session message handler: a PlaySession queues its player
 * commands (start, play, pause, volume, stop, tasks) on it. The kit's engine core that carries
 * those commands out is not part of this build, so the handler takes the messages on the session's
 * looper and acts on none of them: the player stays idle.
 */
public final class PlayHandler extends Handler {
    /** Set by the player delegate when it queues a delayed start. */
    public long lastTime;

    public PlayHandler(SessionStartTask startTask, Looper looper, BaseDialog core) {
        super(looper);
    }

    /** The handler clock's current time (uptime in milliseconds), as lastTime records it. */
    public static long now() {
        return android.os.SystemClock.uptimeMillis();
    }
}
