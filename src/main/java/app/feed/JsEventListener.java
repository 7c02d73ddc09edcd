package app.feed;

/**
 * Per-name event callbacks; JsMessageRouter reports rejected and unknown calls only through
 * onEventWithData.
 */
public interface JsEventListener {
    void onEvent(String str);

    void onEventCode(String str, int i);

    void onEventData(String str, EventData eventData);

    void onEventStatus(String str, int i);

    void onEventWithData(String str, int i, String str2, EventData eventData);
}
