package app.feed;

/**
 * Host hooks for asynchronous and synchronous string calls and for events.
 */
public interface JsBridgeHost {
    void invokeAsync(String str, JsBridgeValueCallback valueCallback);

    String invokeSync(String str, String str2);

    void sendEvent(String str, String str2);
}
