package app.feed;

import android.os.HandlerThread;

/** Makes the named background looper threads. */
public final class HandlerThreads {
    private HandlerThreads() {
    }

    /** A new, not yet started thread with the given name. */
    public static HandlerThread create(String name) {
        return new HandlerThread(name);
    }
}
