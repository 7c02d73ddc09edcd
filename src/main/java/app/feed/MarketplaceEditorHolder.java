package app.feed;

import android.view.View;

/**
 * The marketplace entry's editor: its bound views, of which the panel reads the edit text to clear
 * its focus and to take the window token when it hides the keyboard.
 */
public final class MarketplaceEditorHolder {
    public Binding binding;

    /** The editor's bound views. */
    public static final class Binding {
        public View editText;
    }
}
