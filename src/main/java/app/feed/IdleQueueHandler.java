package app.feed;

import android.os.MessageQueue;

/**
 * Each time the loader's thread runs out of messages, hands the loader's next IDLE task to the
 * work executor (while the stage is entered); stays registered for later idle moments.
 */
public final class IdleQueueHandler implements MessageQueue.IdleHandler {
    public final IdleFeedLoader loader;

    public IdleQueueHandler(IdleFeedLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean queueIdle() {
        if (loader.idleReady) {
            loader.dispatchIdleTask();
        }
        return true;
    }
}
