package app.feed;

/**
 * Stores and looks up panels keyed by HalfScreenPanelType.
 */
public interface PanelCache {
    void savePanel(HalfScreenPanelType type, MediaPlayerHandle panel);

    MediaPlayerHandle getPanel(HalfScreenPanelType type);

    void putPanel(HalfScreenPanelType type, MediaPlayerHandle panel);

    boolean containsPanel(MediaPlayerHandle panel);

}
