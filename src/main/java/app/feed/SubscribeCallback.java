/*
 * Receives the outcome of a subscribe as a single string.
 */
package app.feed;

public interface SubscribeCallback {
    void onResult(String str);
}
