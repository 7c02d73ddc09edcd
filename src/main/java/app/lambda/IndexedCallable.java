package app.lambda;

import app.feed.AdLogEvent;
import app.feed.AppContextHolder2;
import app.feed.AsyncRequestTask;
import app.feed.EventLogger3;

import java.util.concurrent.Callable;

/**
 * Callables chosen by index, each with one captured object.
 * 29 and 30: an ad log event sent the old way (send and sendImmediate when the rich tracker is
 * off), as a v1 "umeng" event: tag, label, the creative id as value and the group id as extra value.
 * 185: the blocking request of an AsyncRequestTask.
 */
@SuppressWarnings("rawtypes")
public final class IndexedCallable implements Callable {
    public final Object captured;
    public final int index;

    public IndexedCallable(Object captured, int index) {
        this.captured = captured;
        this.index = index;
    }

    @Override
    public Object call() throws Exception {
        switch (index) {
            case 29:
            case 30: {
                AdLogEvent event = (AdLogEvent) captured;
                EventLogger3.logEventWithCategory(AppContextHolder2.application, "umeng", event.adId, event.eventType,
                        toLong(event.groupId), toLong(event.sourceId), event.toJson());
                return null;
            }
            case 185:
                return ((AsyncRequestTask) captured).doRequest();
            default:
                throw new IllegalArgumentException("no callable " + index);
        }
    }

    /** Ids that are missing or not numbers count as 0. */
    private static long toLong(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
