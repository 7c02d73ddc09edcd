package app.feed;

/**
 * Gets the value an asynchronous lookup found.
 */
public interface ValueCallback2 {
    void onValue(String value);
}
