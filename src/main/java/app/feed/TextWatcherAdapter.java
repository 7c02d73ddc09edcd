/*
 * Forwards the finished text of each edit to a PasswordResetFragment, only while the fragment's
 * watchingInput flag is set. The before-change and on-change hooks do nothing.
 */
package app.feed;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextWatcherAdapter implements TextWatcher {
    public PasswordResetFragment callback;

    public TextWatcherAdapter(PasswordResetFragment fragment) {
        this.callback = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The flag is read on every change, so clearing it on the fragment pauses forwarding
        // without removing the watcher.
        if (!this.callback.watchingInput) {
            return;
        }
        PasswordResetFragment fragment = this.callback;
        // A null editable is passed on as an empty string.
        String text = editable != null ? editable.toString() : null;
        if (text == null) {
            text = "";
        }
        fragment.onInputChanged(text);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
