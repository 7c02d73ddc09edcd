package app.feed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Progress of one x.followUsers batch: when it started (server time), how many users it queries,
 * how many queries were sent and how many answered with a status. The counters are updated from
 * the worker threads of the batch.
 */
public final class FollowTracker {
    public long startTime;
    public int count;
    public final AtomicInteger requestCount = new AtomicInteger();
    public final AtomicInteger successCount = new AtomicInteger();
    /** Queries held back until this time once the whole batch was sent. */
    public long nextAllowedTime;
}
