package app.feed;

import com.ss.ttvideoengine.DataLoaderHelper;

/**
 * Holds the process's one DataLoaderHelper: every engine and preloader reads the media data
 * loader's settings, cache and lock through it.
 */
public final class PlayerMonitor {
    public static final DataLoaderHelper helper = new DataLoaderHelper();

    /** The process's one buffer monitor: BufferMonitor reports buffer starts and events to it. */
    public static final PlayerMonitor instance = new PlayerMonitor();

    public final Events events = new Events();

    /** Elapsed-realtime of the current buffer start, or 0 when none is open. */
    public long bufferStartTime;

    /** Opens a buffer start, keeping an already open one; nothing reads the position, so it is not kept. */
    public synchronized void onBufferStart(long position) {
        if (bufferStartTime == 0) {
            bufferStartTime = android.os.SystemClock.elapsedRealtime();
        }
    }

    /** Time since the open buffer start, 0 when none is open. */
    public synchronized long getBufferedDuration() {
        if (bufferStartTime == 0) {
            return 0;
        }
        return android.os.SystemClock.elapsedRealtime() - bufferStartTime;
    }

    /** Closes the open buffer start. */
    public synchronized void reset() {
        bufferStartTime = 0;
    }

    /** The monitor's event log. */
    public static final class Events {
        /** Nothing in the project reads recorded events, so none are kept. */
        public void record(int type, int arg1, int arg2, String name) {
        }
    }
}
