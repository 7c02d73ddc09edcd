package app.feed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zhiliaoapp.musically.tg.R;

/**
 * Watches the email field of the sign-up page: the next button is enabled only while the field
 * is not empty.
 */
public final class SignUpEmailTextWatcher implements TextWatcher {
    public final RegionConsentFragment host;

    public SignUpEmailTextWatcher(RegionConsentFragment host) {
        this.host = host;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        LoadingButton nextButton = (LoadingButton) this.host.findViewCached(R.id.byb);
        if (nextButton != null) {
            nextButton.setEnabled(!TextUtils.isEmpty(editable));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
