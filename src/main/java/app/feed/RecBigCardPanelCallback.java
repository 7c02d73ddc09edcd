/*
 * Callback for the big-card panel's refresh, open, close and dismiss events.
 */
package app.feed;

public interface RecBigCardPanelCallback {
    void onRefresh();

    void onClose();

    void onOpen();

    void onDismiss();
}
