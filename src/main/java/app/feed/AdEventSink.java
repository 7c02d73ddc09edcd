package app.feed;

import kotlin.Triple;

/** A logger of ad events of one kind: the field names the event (tag, label, ...). */
public interface AdEventSink {
    void logEvent(TypedField<Triple<String, String, String>> field, String value, String logExtra, String groupId);
}
