package app.feed;

/**
 * Gets the value an asynchronous lookup found.
 */
public interface JsBridgeValueCallback {
    void onValue(String value);
}
