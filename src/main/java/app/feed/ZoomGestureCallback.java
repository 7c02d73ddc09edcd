/*
 * Callback for a zoom gesture, receiving an action notice and a boolean result.
 */
package app.feed;

public interface ZoomGestureCallback {
    void onAction();

    void onActionResult(boolean result);
}
