/*
 * A one-shot event subscriber. It reads the hasMore flag from the event params into the cache,
 * unsubscribes itself by the event's name, and then releases the latch so a waiting thread can
 * read the result.
 */
package app.feed;

import java.util.concurrent.CountDownLatch;

public final class LoadMoreCallback implements EventBusSubscriber {
    public ConversationMessageCache hasMoreResult;
    public CountDownLatch latch;

    public LoadMoreCallback(ConversationMessageCache cacheVar, CountDownLatch countDownLatch) {
        this.hasMoreResult = cacheVar;
        this.latch = countDownLatch;
    }

    @Override
    public final void onEvent(Event event) {
        ConversationMessageCache cacheVar = this.hasMoreResult;
        Object obj;
        try {
            MapReader bridgeParams = event.params;
            // Missing params give false, not the error fallback.
            obj = Boolean.valueOf(bridgeParams != null && bridgeParams.getBoolean("hasMore"));
        } catch (Throwable th) {
            obj = new ErrorResult(th);
        }
        // Assume more data when reading the flag failed
        if (obj instanceof ErrorResult) {
            obj = true;
        }
        // countDown comes after this write, so a thread woken by await on the latch sees the
        // stored hasMore value.
        cacheVar.hasMore = (Boolean) obj;
        EventBus.unregister(event.name, this);
        this.latch.countDown();
    }
}
