package app.feed;

/**
 * LynxBootstrap queues this as the second of the two Lynx resource start-up tasks.
 * What the step did is not recoverable from the tree; it finishes at once.
 */
public final class ResourceTaskB implements Runnable {
    @Override
    public void run() {
    }
}
