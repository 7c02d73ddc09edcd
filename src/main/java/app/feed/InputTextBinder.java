/*
 * Copies a stored text onto an ImageRequestBuilder as its cache name and cache choice, but only
 * while LynxInputTextFeatureFlags is enabled. bindEditor replays the stored text onto the editor
 * it receives, and setText pushes new text to the last bound editor.
 */
package app.feed;

public final class InputTextBinder implements EditorBinder {
    public ImageRequestBuilder editor;
    public String text;
    public final InputState state = new InputState();

    public static void applyText(ImageRequestBuilder editor, String text) {
        if (!LynxInputTextFeatureFlags.isEnabled()) {
            return;
        }
        if (text == null) {
            return;
        }
        if (editor == null) {
            return;
        }
        editor.cacheName = text;
        // Empty text gives CacheChoice.DEFAULT and any other text gives CUSTOM. For example, ""
        // yields DEFAULT and "a" yields CUSTOM, and cacheName takes the text in both cases.
        editor.cacheChoice = text.length() == 0 ? CacheChoice.DEFAULT : CacheChoice.CUSTOM;
    }

    @Override
    public final ImageRequestBuilder bindEditor(ImageRequestBuilder editor) {
        ImageRequestBuilder result = null;
        if (editor != null) {
            editor.inputState = state;
            applyText(editor, text);
            result = editor;
        }
        // Binding null clears the remembered editor, so a later setText reaches no editor.
        this.editor = result;
        return editor;
    }

    public final void setText(String text) {
        // With the flag off the text is not even stored, so a later bindEditor will not apply it.
        if (LynxInputTextFeatureFlags.isEnabled()) {
            this.text = text;
            applyText(editor, text);
        }
    }
}
