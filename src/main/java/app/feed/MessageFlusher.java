package app.feed;


/**
 * Sends the calls that waited until the bridge was ready.
 */
public interface MessageFlusher {
    void flushPendingCalls();
}
