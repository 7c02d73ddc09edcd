/*
 * Receives the outcome of an unsubscribe as a single string.
 */
package app.feed;

public interface UnsubscribeCallback {
    void onResult(String str);
}
