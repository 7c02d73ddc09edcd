/*
 * Lazily created singleton that hands callables to customExecutor and runnables to a main Handler.
 * Both instance methods throw until initialized is true. Neither customExecutor nor mainHandler is
 * assigned here, so both, and the flag, must be set before use.
 */
package app.feed;

import Y.ARunnableS0S0201000_1;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class HandlerCallableDispatcher {
    public static Handler mainHandler;
    public static HandlerCallableDispatcher instance;
    /**
     * Shared pool with four core threads.
     */
    public static final Executor executor = new ScheduledThreadPoolExecutor(4);
    public boolean initialized;
    public Executor customExecutor;

    /**
     * Synchronized, so concurrent first calls end up with one instance.
     */
    public static synchronized HandlerCallableDispatcher getInstance() {
        if (instance == null) {
            instance = new HandlerCallableDispatcher();
        }
        return instance;
    }

    public static void checkInitialized(HandlerCallableDispatcher taskDispatcher) {
        if (!taskDispatcher.initialized) {
            // Thrown with an empty message whenever initialized is false.
            throw new IllegalStateException("");
        }
    }

    public static Runnable createRunnable(Handler handler, Callable callable, int i) {
        return new ARunnableS0S0201000_1(i, handler, callable, 8);
    }

    public final void execute(Handler handler, Callable callable, int i) {
        checkInitialized(this);
        // customExecutor must be set before this runs.
        customExecutor.execute(new ARunnableS0S0201000_1(i, handler, callable, 8));
    }

    public final void post(Runnable runnable) {
        checkInitialized(this);
        Handler handler = mainHandler;
        // If no main handler is set, the runnable is dropped without notice.
        if (handler != null) {
            handler.post(runnable);
        }
    }
}
