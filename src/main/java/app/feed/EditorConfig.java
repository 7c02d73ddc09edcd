package app.feed;

/**
 * Render options of an editing session (EncodeSession.editorConfig).
 */
public final class EditorConfig {
    /**
     * Whether an image narrower than the canvas is scaled up to fill the canvas width
     * (ImageDecoder.configureRender). Off unless set, so images keep their own ratio.
     */
    public boolean fitToCanvas;
}
