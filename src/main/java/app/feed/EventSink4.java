package app.feed;

/**
 * Takes event records to send to the app log.
 */
public interface EventSink4 {
    void submit(EventRecord record);
}
