package app.feed;

/**
 * Told once a panel has been dismissed.
 */
public interface PanelDismissListener {
    void execute();
}
