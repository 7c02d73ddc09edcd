package app.feed;

/**
 * An item of a selection panel, handed to its select and dismiss callbacks.
 */
public interface PanelItem {
}
