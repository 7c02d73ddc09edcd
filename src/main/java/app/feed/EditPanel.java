package app.feed;

/**
 * The panels the edit page opens over the preview, named by their constant's name.
 */
public enum EditPanel {
    EditClip,
    EditTrim,
    MusicTrim;
}
