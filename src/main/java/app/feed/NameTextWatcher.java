package app.feed;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the profile name page's length counter and next button in step with the typed name. */
public final class NameTextWatcher implements TextWatcher {
    public final SetProfileNameFragment fragment;

    public NameTextWatcher(SetProfileNameFragment fragment) {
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
        fragment.nameLength = s == null ? 0 : s.length();
        fragment.updateLengthCounter();
    }
}
