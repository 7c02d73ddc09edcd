package app.feed;

/**
 * LynxBootstrap queues this as the first Lynx start-up task, queued once per process.
 * What the step did is not recoverable from the tree; it finishes at once.
 */
public final class LynxFirstStartupTask implements Runnable {
    @Override
    public void run() {
    }
}
