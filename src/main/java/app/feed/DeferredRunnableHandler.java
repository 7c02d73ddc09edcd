/*
 * Gathers runnables from the list held in MessageQueueReflection's reflected static field and runs
 * them in batches on this handler's looper. Every send goes through sendMessageAtTime, which
 * drains the shared list into pendingTasks and, unless a batch is already running, posts a what-2
 * message at the front of the queue. handleMessage then swaps out the pending list under
 * queueObject's lock and runs it. The static isRunning flag links the two.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedList;

public final class DeferredRunnableHandler extends Handler {
    public static boolean isRunning;
    public static boolean isHooked;
    public LinkedList<Runnable> pendingTasks;

    public DeferredRunnableHandler(Looper looper) {
        super(looper);
        this.pendingTasks = new LinkedList<>();
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        LinkedList<Runnable> tasks;
        if (this.pendingTasks.size() == 0) {
            return;
        }
        synchronized (MessageQueueReflection.queueObject) {
            tasks = this.pendingTasks;
            // A fresh list is installed under the lock, so tasks added afterwards go into it
            // rather than into the batch being run.
            this.pendingTasks = new LinkedList<>();
        }
        isRunning = true;
        // A delayMs of -1 means no sleep; any other value pauses the looper thread for that many
        // milliseconds before the batch.
        if (MessageQueueReflection.delayMs != -1) {
            try {
                Thread.sleep(MessageQueueReflection.delayMs);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (Runnable task : tasks) {
            task.run();
        }
        // Tasks that arrived during the batch trigger another front-of-queue pass, so isRunning
        // stays true until a pass ends with nothing pending.
        if (this.pendingTasks.size() > 0) {
            sendMessageAtFrontOfQueue(Message.obtain(this, 2));
            return;
        }
        isRunning = false;
    }

    @SuppressWarnings("unchecked")
    @Override // android.os.Handler
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        try {
            // Done once: reads the list from the reflected field, drops message 1 from
            // queueHandler and clears cachedTasks. A failure leaves isHooked false, so the step is
            // tried again on the next send.
            if (!isHooked) {
                MessageQueueReflection.queueTasks = (LinkedList<Runnable>) MessageQueueReflection.queueField.get(null);
                MessageQueueReflection.queueHandler.removeMessages(1);
                MessageQueueReflection.cachedTasks.clear();
                isHooked = true;
            }
        } catch (Throwable ignored) {
        }
        // Take over the queued tasks so they run in one batch
        if (MessageQueueReflection.queueTasks.size() == 1) {
            this.pendingTasks.addLast(MessageQueueReflection.queueTasks.poll());
        } else if (MessageQueueReflection.queueTasks.size() > 1) {
            this.pendingTasks.addAll(MessageQueueReflection.queueTasks);
            try {
                MessageQueueReflection.queueTasks = new LinkedList<>();
                MessageQueueReflection.queueField.set(null, MessageQueueReflection.queueTasks);
            } catch (Exception ignored) {
            }
        }
        // While a batch runs, the message itself is not enqueued and true is still returned.
        if (!isRunning) {
            msg.what = 2;
            return super.sendMessageAtFrontOfQueue(msg);
        }
        return true;
    }
}
