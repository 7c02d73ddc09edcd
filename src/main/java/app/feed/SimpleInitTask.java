package app.feed;

/**
 * LynxBootstrap queues this Lynx start-up task instead of the two resource tasks when
 * PlayerPreloadFeatureFlags.useSimpleInit is on. What the step did is not recoverable from the tree; it
 * finishes at once.
 */
public final class SimpleInitTask implements Runnable {
    @Override
    public void run() {
    }
}
