package app.feed;

import java.util.Map;

/**
 * The outcome of setting up a preview editor: the editor (null when setup failed), the setup's
 * error code (0 on success) and which image each sticker belongs to (sticker id to image index).
 */
public final class EditorInitResult {
    public final VideoEditor editor;
    public final int errorCode;
    public final Map<Integer, Integer> stickerClipMap;

    public EditorInitResult(VideoEditor editor, int errorCode, Map<Integer, Integer> stickerClipMap) {
        this.editor = editor;
        this.errorCode = errorCode;
        this.stickerClipMap = stickerClipMap;
    }
}
