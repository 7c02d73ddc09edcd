package app.feed;

import android.text.Editable;
import android.text.TextWatcher;

/** Checks the new password against the page's rules after every edit. */
public final class PasswordTextWatcher implements TextWatcher {
    public final PasswordResetFragment fragment;

    public PasswordTextWatcher(PasswordResetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        fragment.validateInput(editable != null ? editable.toString() : null);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
