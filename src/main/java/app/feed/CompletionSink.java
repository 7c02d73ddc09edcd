package app.feed;

/**
 * Receives the value an asynchronous step completed with.
 */
public interface CompletionSink {
    void complete(Object value);
}
