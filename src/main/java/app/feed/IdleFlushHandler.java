/*
 * Shared idle task that flushes the publish-page prefetch manager when the queue idles. It returns
 * false, so it runs once per registration.
 */
package app.feed;

import android.os.MessageQueue;

public final class IdleFlushHandler implements MessageQueue.IdleHandler {

    public static final IdleFlushHandler INSTANCE = new IdleFlushHandler();

    @Override
    public final boolean queueIdle() {
        PublishPagePrefetchManager.flush();
        return false;
    }
}
