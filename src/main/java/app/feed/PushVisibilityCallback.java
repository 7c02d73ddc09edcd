/*
 * Two no-argument callbacks for a push becoming visible and being dismissed.
 */
package app.feed;

public interface PushVisibilityCallback {
    void onShow();
    void onDismiss();
}
