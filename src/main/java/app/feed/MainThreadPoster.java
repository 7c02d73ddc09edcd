package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

    /**
     * The task PopupLifecycleObserver posts to the main thread when its popup shows, and takes
     * back when the popup is dismissed. Null posts nothing.
     */
    public static Runnable pendingTask;

    /** Posts pendingTask, when one is set. */
    public static final void post() {
        Runnable task = pendingTask;
        if (task != null) {
            getHandler().post(task);
        }
    }

    /** Removes pendingTask from the handler, if it has not run yet. */
    public static final void cancel() {
        Runnable task = pendingTask;
        if (task != null) {
            getHandler().removeCallbacks(task);
        }
    }

    public static final void post3(Runnable run) {
        Handler handler = getHandler();
        handler.post(run);
    }

    /**
     * Shows the notice in the frame on the main thread; the frame is first added to the parent
     * when it has no parent yet (ARunnableS1S0300000_1 run9).
     */
    public static final void post(ViewGroup parent, FrameLayout frame, ContainerNotice notice) {
        getHandler().post(() -> {
            if (frame.getParent() == null) {
                parent.addView(frame);
            }
            notice.showIn(frame);
        });
    }

    /** A notice that can be shown in a given container (FloatingNoticeBuilder). */
    public interface ContainerNotice {
        View showIn(ViewGroup container);
    }

    public static final void postDelayed2(Runnable run, long delay) {
        Handler handler = getHandler();
        handler.postDelayed(run, delay);
    }
}
