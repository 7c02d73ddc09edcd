/*
 * Single-method callback registered with a popup handle for dismissal.
 */
package app.feed;

public interface OnDismissCallback {
    void onDismiss();
}
