/*
 * Runs work on the main looper from another thread, either waiting for it to finish or only
 * queuing it. runAndWait and callOnMain send a message to the front of the main queue. The
 * message's Handler callback (RunnableTask or CallableTask) does the work and then counts down a
 * one-shot latch, while the calling thread waits on that latch. callOnMain reads its result back
 * from a list it shares with the callback. runAtFront and post only enqueue. Calling a blocking
 * method on the main thread itself waits on a latch that only that same thread could release.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/**
 * 主线程执行器
 *
 */
public enum BlockingMainThreadExecutor {
    INS;

    /**
     * Bound to the main looper in the constructor; runAtFront sends through it.
     */
    public final Handler mainHandler;
    /**
     * Not assigned here; post calls it as is, so it must be set before post runs.
     */
    public Handler postHandler;

    BlockingMainThreadExecutor() {
        mainHandler = new MainLooperHandler(Looper.getMainLooper());
    }

    /**
     * A new Handler per call carries the task as its callback, so the empty message runs the task.
     * Front of queue puts it ahead of messages already waiting. An interrupted wait restores the
     * interrupt flag and returns without waiting for the task.
     */
    private BlockingMainThreadExecutor runOnLooper(Looper looper, Runnable runnable) {
        CountDownLatch latch = new CountDownLatch(1);
        RunnableTask task = new RunnableTask(runnable, latch);
        Handler handler = new Handler(looper, task);
        Message message = Message.obtain();
        handler.sendMessageAtFrontOfQueue(message);
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this;
    }

    public static <T> T callOnMain(Callable<T> callable) {
        Looper looper = Looper.getMainLooper();
        List results = new ArrayList();
        CountDownLatch latch = new CountDownLatch(1);
        CallableTask task = new CallableTask(results, callable, latch);
        Handler handler = new Handler(looper, task);
        Message message = Message.obtain();
        handler.sendMessageAtFrontOfQueue(message);
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // An empty list, from a callable that threw or an interrupted wait, gives null; a callable
        // returning 5 leaves [5], so 5 is returned.
        return results.size() > 0 ? (T) results.get(0) : null;
    }

    public final void runAtFront(Runnable runnable) {
        Handler handler = mainHandler;
        RunnableHolder holder = new RunnableHolder();
        holder.runnable = runnable;
        Message message = Message.obtain();
        // The runnable travels only as obj inside a RunnableWrapper, with no callback set on the
        // message, so running it is left to mainHandler's message handling.
        message.obj = new RunnableWrapper(holder.runnable);
        handler.sendMessageAtFrontOfQueue(message);
    }

    public final void post(Runnable runnable) {
        postHandler.post(runnable);
    }

    public final BlockingMainThreadExecutor runAndWait(Runnable runnable) {
        return runOnLooper(Looper.getMainLooper(), runnable);
    }

}
