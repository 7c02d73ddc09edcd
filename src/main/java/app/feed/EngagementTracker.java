package app.feed;

/**
 * Counts the engagement time between screen views: each consume returns the milliseconds since the
 * previous consume (or since the tracker was made) and starts counting again.
 */
public final class EngagementTracker {
    public final Clock clock;
    public long lastConsumedAt;

    public EngagementTracker(Clock clock) {
        this.clock = clock;
        this.lastConsumedAt = clock.elapsedRealtime();
    }

    public final synchronized long consumeEngagementTime() {
        long now = clock.elapsedRealtime();
        long elapsed = now - lastConsumedAt;
        lastConsumedAt = now;
        return elapsed;
    }
}
