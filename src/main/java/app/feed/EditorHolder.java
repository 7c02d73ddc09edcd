package app.feed;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The edit text of the x-input and x-textarea elements. It keeps the connection the keyboard
 * edits through, so the input can tell whether a keyboard is attached.
 */
public class EditorHolder extends BaseFontSizeView {
    private InputConnection inputConnection;

    public EditorHolder(Context context) {
        super(context, null, android.R.attr.editTextStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        inputConnection = super.onCreateInputConnection(outAttrs);
        return inputConnection;
    }

    /** The keyboard's connection to this view; null until a keyboard has connected. */
    public InputConnection getInputConnection() {
        return inputConnection;
    }
}
