package app.feed;

/**
 * What a panel gesture does to the panel.
 */
public enum PanelAction {
    OPEN,
    CLOSE,
    ZOOM
}
