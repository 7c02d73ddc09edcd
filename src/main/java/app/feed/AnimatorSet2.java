package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The handle of a running publish task (compile, download, synthesis): the cancel handlers
 * registered on it, and a main-thread queue for its completion steps.
 */
public final class AnimatorSet2 {
    public final List<CancelCallback> cancelHandlers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public synchronized void add(CancelCallback handler) {
        if (handler != null) {
            cancelHandlers.add(handler);
        }
    }

    /** Runs the step on the main thread. */
    public void post(Runnable step) {
        mainHandler.post(step);
    }
}
