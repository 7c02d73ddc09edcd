package app.feed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the username field: each edit clears the last error tip and enables the confirm button
 * only while the field holds some text.
 */
public final class UsernameTextWatcher implements TextWatcher {
    public final SetUsernameFragment fragment;

    public UsernameTextWatcher(SetUsernameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The footer's lookups need the view; edits can only arrive while it exists.
        if (fragment.getView() == null) {
            return;
        }
        fragment.updateFooter(s != null && s.length() > 0, 0, null);
    }
}
