/*
 * Posts runnables either to the shared main-thread front-of-queue handler or to a handler on the
 * given looper. A feature flag chooses between them once, at construction.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

/**
 * 自动将 Runnable 派发到主线程队首或指定 Looper 的 Handler。
 *
 */
public final class LooperOrFrontThreadDispatcher {

    public FrontOfQueueMainHandler fastHandler;
    public Handler handler;

    public LooperOrFrontThreadDispatcher(Looper looper) {
        // With the flag on, the looper argument is ignored and work runs on the main thread; the
        // constructor sets only one of the two handlers.
        if (PlayerPreloadFeatureFlags.isFrontDispatchEnabled()) {
            fastHandler = FrontOfQueueHandlerHolder.mainExecutor;
        } else {
            handler = new LooperHandler(looper);
        }
    }


    /**
     * 派发 Runnable
     *
     * @param runnable the runnable.
     */
    public final void post(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (fastHandler != null) {
            fastHandler.postAtFront(runnable);
            return;
        }

        handler.post(runnable);
    }


}
