/*
 * On foreground, a call on the main thread hands the runnable to BaseTask.post, while a call from
 * any other thread runs it inline on that thread; going to background does nothing.
 */
package app.feed;

import android.os.Looper;

public final class MainThreadTask implements ForegroundListener {
    public Runnable runnable;

    public MainThreadTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onForeground() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            BaseTask.post(this.runnable);
        } else {
            this.runnable.run();
        }
    }

    @Override
    public final void onBackground() {
    }
}
