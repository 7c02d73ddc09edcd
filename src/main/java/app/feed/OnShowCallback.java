/*
 * Single-method callback registered with a popup handle for showing.
 */
package app.feed;

public interface OnShowCallback {
    void onShow();
}
