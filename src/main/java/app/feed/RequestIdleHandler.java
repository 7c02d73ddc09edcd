/*
 * Same idle callback as BootIdleHandler, but it drives the IdleFeedLoader store, dispatching only
 * once boot has finished.
 */
package app.feed;

import android.os.MessageQueue;

public final class RequestIdleHandler implements MessageQueue.IdleHandler {
    public IdleFeedLoader idleTask;

    public RequestIdleHandler(IdleFeedLoader idleFeedLoader) {
        this.idleTask = idleFeedLoader;
    }

    @Override
    public final boolean queueIdle() {
        if (BootStateManager.isBootFinished()) {
            idleTask.dispatchIdleTask();
        }
        // Returning true keeps it registered, so it keeps firing on each later idle.
        return true;
    }
}
