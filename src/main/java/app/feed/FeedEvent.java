package app.feed;

/**
 * An event of the feed: a key naming what happened and its data. Feed pipeline steps get the
 * page loaded (data) or the failure that stopped it (error).
 */
public class FeedEvent<T> {
    public final String key;
    public T data;
    public Exception error;
    /** The handler message the event arrived in, when it came through one (see FeedEventHelper). */
    public android.os.Message message;

    public FeedEvent(String key, T data) {
        this.key = key;
        this.data = data;
    }

    /** The data, under the name Kotlin callers read. */
    public T getPayload() {
        return this.data;
    }
}
