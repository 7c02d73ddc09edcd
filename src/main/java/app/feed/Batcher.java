package app.feed;

/**
 * Times the current stretch of the measurement service connection: start marks its beginning on
 * the manager's clock.
 */
public final class Batcher {
    public final Clock clock;
    public long startTime;

    public Batcher(Clock clock) {
        this.clock = clock;
    }

    public void start() {
        startTime = clock.elapsedRealtime();
    }
}
