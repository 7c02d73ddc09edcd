package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.SoftReference;

public final class MainThreadPoster {
    /**
     * The soft reference lets the cached handler be reclaimed under memory pressure; it is
     * recreated on demand.
     */
    public static SoftReference<Handler> handlerRef;

    public static final Handler getHandler() {
        Handler handle;
        if (handlerRef != null) {
            Handler cached = handlerRef.get();
            if (cached != null) {
                handle = cached;
            } else {
                handle = null;
            }
        } else {
            handle = null;
        }
        // Unsynchronized, so concurrent callers may each create a handler, all bound to the main
        // looper.
        if (handle == null) {
            Looper mainLooper = Looper.getMainLooper();
            Handler h = new Handler(mainLooper);
            handlerRef = new SoftReference<>(h);
            return h;
        }
        return handle;
    }

    public static final void post3(Runnable run) {
        Handler handler = getHandler();
        handler.post(run);
    }

    public static final void postDelayed2(Runnable run, long delay) {
        Handler handler = getHandler();
        handler.postDelayed(run, delay);
    }
}
