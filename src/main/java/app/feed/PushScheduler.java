package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Queues in-app push messages and shows them one at a time on the main thread, spaced by
 * PushTimer's cooldown. While a message is being shown, running is true and state is active;
 * CacheResetContinuation clears both when the show task finishes.
 */
public final class PushScheduler {
    public static final PushScheduler instance = new PushScheduler();
    private static final ConcurrentLinkedQueue<InnerPushMessage> queue = new ConcurrentLinkedQueue<>();
    public static volatile boolean running;
    public static final State state = new State();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showNext = this::showNext;

    public static ConcurrentLinkedQueue<InnerPushMessage> getQueue() {
        return queue;
    }

    /** Queues the message and runs the queue after delayMillis. */
    public static void schedule(InnerPushMessage message, long delayMillis) {
        queue.add(message);
        instance.schedule(delayMillis);
    }

    /** Runs the queue after delayMillis; an earlier pending run is replaced. */
    public void schedule(long delayMillis) {
        handler.removeCallbacks(showNext);
        handler.postDelayed(showNext, Math.max(0L, delayMillis));
    }

    /** Holds the pending run back by delayMillis from now. */
    public void setDelay(long delayMillis) {
        if (!queue.isEmpty()) {
            schedule(delayMillis);
        }
    }

    private void showNext() {
        // Nothing is shown over another push, in the background or with pushes off; the queue
        // keeps its messages for the next run.
        if (running || ActivityTracker.background || !PushEnabledFlag.enabled) {
            return;
        }
        long cooldown = PushTimer.remainingCooldown();
        if (cooldown > 0) {
            schedule(cooldown);
            return;
        }
        final InnerPushMessage message = queue.poll();
        if (message == null) {
            return;
        }
        running = true;
        state.setActive(true);
        PushTimer.lastShownTime = System.currentTimeMillis() + StartTime.timestamp;
        TaskExecutor.call(() -> {
            PushManagerHolder.instance.show(message);
            return null;
        }, TaskExecutor.UI_THREAD_EXECUTOR).continueWith(CacheResetContinuation.INSTANCE);
        if (!queue.isEmpty()) {
            schedule(PushTimer.remainingCooldown());
        }
    }

    /** Whether the scheduler is showing a push. */
    public static final class State {
        public volatile boolean active;

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
