/*
 * Listener told when the recommendation card panel is shown or hidden.
 */
package app.feed;

public interface RecCardPanelListener {
    void onHidePanel();

    void onShowPanel();
}
