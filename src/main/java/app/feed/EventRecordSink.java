package app.feed;

/**
 * Takes event records to send to the app log.
 */
public interface EventRecordSink {
    void submit(EventRecord record);
}
