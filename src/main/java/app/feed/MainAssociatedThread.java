/*
 * Runs one handler thread named main_associated_thread and routes posted work to it. Until its
 * looper is prepared, post sends runnables to a fallback handler, and after that to the thread's
 * handler. Both handlers are created lazily in synchronized mode.
 */
package app.feed;

import android.os.Handler;
import android.os.HandlerThread;

public final class MainAssociatedThread extends HandlerThread {
    public static boolean looperReady;
    public static final MainAssociatedThread instance = new MainAssociatedThread();
    public static final LazyFactoryValue handler = LazyFactory.create(LazyMode.SYNCHRONIZED, StringTable.get(534));
    public static final LazyFactoryValue fallbackHandler = LazyFactory.create(LazyMode.SYNCHRONIZED, StringTable.get(535));

    public MainAssociatedThread() {
        super("main_associated_thread");
    }

    public static void post(Runnable runnable) {
        if (looperReady) {
            ((Handler) handler.getValue()).post(runnable);
            return;
        }
        ((Handler) fallbackHandler.getValue()).post(runnable);
    }

    @Override // android.os.HandlerThread
    public final void onLooperPrepared() {
        super.onLooperPrepared();
        // Set before the priority change, so posts switch to this thread's handler even if that
        // change fails.
        looperReady = true;
        try {
            // The priority comes from a runtime setting. Any error in reading or applying it is
            // swallowed, and the thread keeps its current priority.
            android.os.Process.setThreadPriority(getThreadId(), ((Number) RuntimeConfig.altSetting.getValue()).intValue());
        } catch (Throwable ignored) {
        }
    }
}
