/*
 * Callback handed to PendantManager.requestTouchPoints, with a boolean result and a success hook.
 */
package app.feed;

public interface TouchPointsPendantCallback {
    void onResult(boolean b);

    void onSuccess();
}
