package app.feed;

import android.os.Message;

/**
 * Reads a feed pipeline event as the handler message it arrived in: what, the page or the failure
 * as obj, and the feed-cache flags in its data bundle.
 */
public final class FeedEventHelper {

    private FeedEventHelper() {
    }

    /**
     * The event for a result message. A failure becomes the event's error and leaves its data
     * null; any other obj becomes its data. The event keeps a copy of the message.
     */
    @SuppressWarnings("unchecked")
    public static FeedEvent<Object> fromMessage(Message msg) {
        FeedEvent<Object> event;
        if (msg.obj instanceof FeedEvent) {
            event = (FeedEvent<Object>) msg.obj;
        } else if (msg.obj instanceof Exception) {
            event = new FeedEvent<>("", null);
            event.error = (Exception) msg.obj;
        } else {
            event = new FeedEvent<>("", msg.obj);
        }
        if (event.message == null) {
            event.message = Message.obtain(msg);
        }
        return event;
    }

    /**
     * The message the event came in. An event built elsewhere gets a what-0 message holding its
     * failure, or its page when it has none.
     */
    public static Message getMessage(FeedEvent<?> event) {
        if (event.message != null) {
            return event.message;
        }
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = event.error != null ? event.error : event.data;
        return msg;
    }

    /** Whether the load behind the event ended without a failure. */
    public static boolean isSuccessful(FeedEvent<?> event) {
        return event != null && event.error == null;
    }

    /** Whether the event holds a loaded page: no failure and some data. */
    public static boolean isValid(FeedEvent<?> event) {
        return isSuccessful(event) && event.data != null;
    }
}
