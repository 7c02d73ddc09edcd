/*
 * Notified when a panel is shown and when it is hidden.
 */
package app.feed;

public interface PanelStateListener {

    void onPanelShown();

    void onPanelHidden();
}
