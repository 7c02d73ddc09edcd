/*
 * Starts the single-request feed preload and holds its task and result in static fields.
 * fetchIfNeeded starts at most one fetch while loading is set, recording timing markers first, and
 * startFetch starts one unconditionally. When markNewUserExposure(true) is true, the task comes
 * from a SettableTask completed by a TaskRunnable on the executor. Otherwise it runs
 * FeedPreloadCallable.
 */
package app.feed;

import app.lambda.TaskRunnable;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

public final class FeedPreloadManager {
    public static final FeedPreloadManager INSTANCE = new FeedPreloadManager();

    public static volatile TaskExecutor<?> pendingFetch;
    public static FeedItemList feedItems;
    public static volatile boolean loading;
    public static volatile boolean fetchScheduled;

    /**
     * Leaves loading and fetchScheduled as they are, so a fetchIfNeeded that already ran stays a
     * no-op.
     */
    public static void reset() {
        pendingFetch = null;
        feedItems = null;
    }

    public static void startFetch() {
        TaskExecutor task;
        if (ProfileFeedUrlMatcher.markNewUserExposure(true)) {
            SettableTask settable = new SettableTask<>();
            ThreadPools.getExecutor().execute(new TaskRunnable(settable, 170));
            task = settable.task;
        } else {
            task = TaskExecutor.call(FeedPreloadCallable.INSTANCE, ThreadPools.getExecutor(), null);
        }
        pendingFetch = task;
    }

    public final void fetchIfNeeded() {
        // The volatile fast path skips the lock once loading is set. The second check inside the
        // lock stops two threads from starting two fetches.
        if (loading) {
            return;
        }
        synchronized (this) {
            if (!loading) {
                loading = true;
                ServiceHolder.instance.markEnd("feed_boot_to_feed_request", false);
                ServiceHolder.instance.markStart("feed_request_to_network", false);
                boolean newUserExposure = ProfileFeedUrlMatcher.markNewUserExposure(true);
                TaskExecutor task;
                if (newUserExposure) {
                    SettableTask settable = new SettableTask<>();
                    ThreadPools.getExecutor().execute(new TaskRunnable(settable, 170));
                    task = settable.task;
                } else {
                    task = TaskExecutor.call(FeedPreloadCallable.INSTANCE, ThreadPools.getExecutor(), null);
                }
                pendingFetch = task;
            }
        }
    }
}
