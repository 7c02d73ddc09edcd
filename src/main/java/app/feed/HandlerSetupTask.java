/*
 * Creates an ImageThread's two handlers once its looper exists, then flushes the tasks queued
 * before that. The background handler uses the image thread's looper and the main handler uses
 * this one; each pending task is posted to its handler and its list is emptied.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerSetupTask implements Runnable {
    public ImageThread thread;

    public HandlerSetupTask(ImageThread imageThread) {
        this.thread = imageThread;
    }

    @Override
    public final void run() {
        ImageThread imageThread = this.thread;
        imageThread.backgroundHandler = new Handler(imageThread.getLooper());
        imageThread = this.thread;
        // This task runs on the main looper, so this handler posts to the main thread.
        imageThread.mainHandler = new Handler(Looper.myLooper());
        // Either list may be null or empty; main tasks are posted before background ones.
        if (imageThread.pendingMainTasks != null && !this.thread.pendingMainTasks.isEmpty()) {
            for (Runnable post : this.thread.pendingMainTasks) {
                this.thread.mainHandler.post(post);
            }
            this.thread.pendingMainTasks.clear();
        }
        if (this.thread.pendingBackgroundTasks != null && !this.thread.pendingBackgroundTasks.isEmpty()) {
            for (Runnable post2 : this.thread.pendingBackgroundTasks) {
                this.thread.backgroundHandler.post(post2);
            }
            this.thread.pendingBackgroundTasks.clear();
        }
    }
}
