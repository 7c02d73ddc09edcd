package app.feed;

/**
 * Told when the switch of a ToggleItem is flipped (AnchorLoadCallback 56).
 */
public interface ToggleHandler {
    void onToggle(ToggleItem item, boolean on);
}
