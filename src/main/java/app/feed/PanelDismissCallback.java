package app.feed;

/**
 * Told once a panel has been dismissed.
 */
public interface PanelDismissCallback {
    void execute();
}
