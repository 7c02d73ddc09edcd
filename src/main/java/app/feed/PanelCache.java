package app.feed;

/**
 * Stores and looks up panels keyed by PanelType2.
 */
public interface PanelCache {
    void savePanel(PanelType2 type, MediaPlayerHandle panel);

    MediaPlayerHandle getPanel(PanelType2 type);

    void putPanel(PanelType2 type, MediaPlayerHandle panel);

    boolean containsPanel(MediaPlayerHandle panel);

}
