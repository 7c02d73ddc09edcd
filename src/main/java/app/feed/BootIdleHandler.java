/*
 * Idle callback that asks its IdleTask store to dispatch idle work, but only once the boot state
 * counts as finished.
 */
package app.feed;

import android.os.MessageQueue;

public final class BootIdleHandler implements MessageQueue.IdleHandler {
    public IdleTask idleTask;

    public BootIdleHandler(IdleTask idleTask) {
        this.idleTask = idleTask;
    }

    @Override
    public final boolean queueIdle() {
        if (BootStateManager.isBootFinished()) {
            idleTask.dispatchIdleTask();
        }
        // Returning true keeps the handler registered, so it fires on every later idle and starts
        // dispatching as soon as boot finishes.
        return true;
    }
}
