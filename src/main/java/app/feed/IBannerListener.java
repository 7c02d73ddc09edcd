/*
 * Callback pair for a banner being shown and being dismissed.
 */
package app.feed;

public interface IBannerListener {
    void onShow();

    void onDismiss();
}
