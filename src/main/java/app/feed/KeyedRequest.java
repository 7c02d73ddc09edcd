package app.feed;

/**
 * A request for the value kept under key by owner (ZeroArgTask kind 11). await blocks the calling
 * worker until owner's pending work for it is done and hands back its result: when owner is a
 * task, its result once it completes (null when it fails or the wait is interrupted); otherwise
 * owner itself is the value. force asks for the value even when a cached one exists; nothing here
 * caches, so it changes nothing yet.
 */
public final class KeyedRequest {
    public final Object owner;

    public KeyedRequest(String key, Object owner, boolean force) {
        this.owner = owner;
    }

    public Object await() {
        if (!(owner instanceof TaskExecutor)) {
            return owner;
        }
        TaskExecutor<?> task = (TaskExecutor<?>) owner;
        try {
            task.waitForCompletion();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        return task.isFaulted() ? null : task.getResult();
    }
}
