package app.feed;

import X._1ss;

public final class InputTextBinder implements EditorBinder {
    public _1ss editor;
    public String text;
    public final InputState state = new InputState();

    /**
     * Does nothing if the flag is off or either argument is null. Empty text means DEFAULT, and
     * anything else means CUSTOM.
     */
    public static void applyText(_1ss editor, String text) {
        if (!FeatureFlags15.isEnabled()) {
            return;
        }
        if (text == null) {
            return;
        }
        if (editor == null) {
            return;
        }
        editor.setText(text);
        editor.mode = text.length() == 0 ? TextMode.DEFAULT : TextMode.CUSTOM;
    }

    @Override
    public final _1ss bindEditor(_1ss editor) {
        _1ss result = null;
        if (editor != null) {
            editor.inputState = state;
            applyText(editor, text);
            result = editor;
        }
        this.editor = result;
        return editor;
    }

    public final void setText(String text) {
        // With the flag off the text is not stored, so a later bindEditor has nothing to apply.
        if (FeatureFlags15.isEnabled()) {
            this.text = text;
            applyText(editor, text);
        }
    }
}
