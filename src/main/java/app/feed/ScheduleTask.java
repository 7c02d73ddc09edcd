/*
 * Runs on TaskExecutor to replace DailyResetHandler's timer. It cancels and clears the shared
 * pendingTimer, then starts a TaskExecutor delay bound to a new token, continued by
 * DailyResetTimerCallback. Storing that token lets the next call cancel it.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

// Cancels the pending timer and starts a new one after the delay
public final class ScheduleTask<V> implements Callable<Object> {
    public long delayMillis;

    public ScheduleTask(long ms) {
        this.delayMillis = ms;
    }

    @Override
    public final Object call() {

        DailyResetHandler handler = DailyResetHandler.INSTANCE;
        CancellationToken token = handler.pendingTimer;
        if (token != null) {
            token.cancel();
        }

        handler.pendingTimer = null;

        // Removing message 1 stops a reset that the old timer already queued from running next to
        // the new timer.
        handler.removeMessages(1);
        CancellationToken newer = new CancellationToken();
        long time = delayMillis;
        TaskExecutor.delay(time, newer.getToken())
                    .continueWith(DailyResetTimerCallback.INSTANCE);
        handler.pendingTimer = newer;
        return Unit.INSTANCE;

    }
}
