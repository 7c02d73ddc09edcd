package app.feed;

/**
 * The retry of a hybrid page whose container failed to load: the container loads its page again.
 */
public final class HybridErrorRetry implements RetryCallback {
    public final HybridContainer container;

    public HybridErrorRetry(HybridContainer container) {
        this.container = container;
    }

    @Override
    public void retry() {
        container.reload();
    }
}
