/*
 * Watches the email input of a ResetByEmailFragment. After each edit, it enables the next button
 * only when the input is non-empty and refreshes the divider of the input's setting item. Views
 * come from the host's cache, and each lookup is null-checked, so an edit made before a view is
 * cached simply skips that update.
 */
package app.feed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class SignUpTextWatcher implements TextWatcher {

    // Host exposing the input field and caching views.
    public ResetByEmailFragment host;

    public SignUpTextWatcher(ResetByEmailFragment host) {
        this.host = host;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Enable next button when input is not empty.
        LoadingButton nextBtn = (LoadingButton) this.host.findViewCached(R.id.c51);
        if (nextBtn != null) {
            // Reads the host's input rather than the Editable argument. TextUtils.isEmpty only
            // rejects null or zero length, so a single space still enables the button.
            boolean hasText = !TextUtils.isEmpty(this.host.emailInput.getText());
            nextBtn.setEnabled(hasText);
        }
        // Refresh divider on setting item.
        View rootView = this.host.findViewCached(R.id.c50);
        if (rootView != null) {
            // The setting item is looked up inside the cached container rather than cached itself.
            SettingItemView settingView = (SettingItemView) rootView.findViewById(R.id.c5d);
            if (settingView != null) {
                settingView.applyDividerStyle();
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
