/*
 * Callable that, when FeedDataReporter is enabled and pendingTimestamp is positive, adds that
 * timestamp to the unreported key set. It then returns the continuation built from a 3000 ms
 * TaskExecutor delay with ZeroVideoStatsFlusher.INSTANCE on the ThreadPools executor.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class ReportFlushTask<V> implements Callable {

    public static final ReportFlushTask INSTANCE = new ReportFlushTask();

    @Override
    public Object call() {
        boolean flag = FeedDataReporter.isEnabled();
        if (flag) {
            long longMs = FeedDataReporter.pendingTimestamp;
            boolean greater = longMs > 0L;
            if (greater) {
                String strKey = String.valueOf(longMs);
                boolean pendingState = true;
                ReportStringUtils.setKeyPending(strKey, pendingState);
            }
        }
        return TaskExecutor.delay(3000L).continueWith(ZeroVideoStatsFlusher.INSTANCE, ThreadPools.getExecutor(), null);
    }
}
