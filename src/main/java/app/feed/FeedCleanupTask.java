/*
 * When called, clears RecUserCache through its companion and returns Unit; FeedCleanupRunnable
 * submits this shared instance.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FeedCleanupTask<V> implements Callable<Object> {
    public static final FeedCleanupTask instance = new FeedCleanupTask<>();

    @Override
    public Object call() {
        RecUserCache.Companion.clear();
        return Unit.INSTANCE;
    }
}
