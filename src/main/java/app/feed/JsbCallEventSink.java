package app.feed;

/** Where a container's JS bridge calls are reported: their info, and their errors. */
public interface JsbCallEventSink {
    void sendEvent(JsbInfo info);

    void sendLegacyEvent(JsbError error);
}
