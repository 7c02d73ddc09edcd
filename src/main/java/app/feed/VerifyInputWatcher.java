/*
 * Enables the submit LoadingButton only while the verification input holds text, and only once the
 * fragment has set inputReady; edits made before that are ignored. The setting row's divider style
 * is reapplied before and after the button changes.
 */
package app.feed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zhiliaoapp.musically.tg.R;

public final class VerifyInputWatcher implements TextWatcher {

    public VerifyDialogFragment fragment;

    public VerifyInputWatcher(VerifyDialogFragment targetFragment) {
        fragment = targetFragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Returning early leaves both the button and the divider untouched until the fragment is
        // ready.
        if (!this.fragment.inputReady) {
            return;
        }
        ((SettingItemView) this.fragment.findChildView(R.id.c4q)).applyDividerStyle();
        ((LoadingButton) this.fragment.findChildView(R.id.cdu)).setEnabled(s != null && s.length() > 0);
        ((SettingItemView) this.fragment.findChildView(R.id.c4q)).applyDividerStyle();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

}
