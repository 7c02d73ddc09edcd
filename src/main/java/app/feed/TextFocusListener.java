/*
 * Forwards each focus change of a view, gained or lost, to the editor callback's onFocusChanged.
 */
package app.feed;

import android.view.View;

public final class TextFocusListener implements View.OnFocusChangeListener {
    public EditorCallback listener;

    @Override
    public final void onFocusChange(View view, boolean z) {
        this.listener.onFocusChanged(z);
    }

    public TextFocusListener(EditorCallback callback) {
        this.listener = callback;
    }
}
