package app.feed;

import Y.ACallableS5S0100000_2;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import tasks.ZeroRatingCallable;

/**
 * The queue of free-data entrances waiting to be shown. Entrances go in by priority (see
 * ZeroRatingCallable's enqueueUnstable); while the queue is enabled, an update takes the head when
 * the free-data service lets it through and schedules the next one.
 */
public final class ZeroRatingEntranceHandler {
    /** Delay between two updates that were not asked for at once. */
    public static final long UPDATE_DELAY_MS = 1000L;

    private final ConcurrentLinkedQueue<EntranceInfo> pendingEntrances = new ConcurrentLinkedQueue<>();
    public volatile boolean enabled;

    public ConcurrentLinkedQueue<EntranceInfo> getPendingEntrances() {
        return pendingEntrances;
    }

    /** Queues the entrances by priority, then schedules an update at once. */
    public void enqueueEntrances(List<EntranceInfo> entrances) {
        try {
            new ZeroRatingCallable(entrances, this, 2).call();
        } catch (Exception e) {
            // enqueueUnstable handles its own failures; nothing else reaches here.
        }
    }

    /** Turning the queue on starts an update at once; turning it off stops further updates. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            scheduleUpdate(true);
        }
    }

    /** Runs one update of the queue on the thread pool, at once or after UPDATE_DELAY_MS. */
    public void scheduleUpdate(boolean immediate) {
        if (!enabled) {
            return;
        }
        ACallableS5S0100000_2 update = new ACallableS5S0100000_2(this, 2);
        if (immediate) {
            TaskExecutor.execute(update, ThreadPools.getExecutor(), null);
        } else {
            TaskExecutor.SCHEDULER.schedule(() -> TaskExecutor.execute(update, ThreadPools.getExecutor(), null),
                    UPDATE_DELAY_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    public boolean removeEntrance(EntranceInfo entrance) {
        return pendingEntrances.remove(entrance);
    }

    public void clear() {
        pendingEntrances.clear();
    }
}
