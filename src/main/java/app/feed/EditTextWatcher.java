package app.feed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zhiliaoapp.musically.tg.R;

public final class EditTextWatcher implements TextWatcher {

    // Referenced host fragment that provides cached views.
    public PhoneHost host;

    // Input whose content is being watched.
    public EditText watchedText;

    /**
     * The watched field is passed in, while the button and setting item still come from the host
     * cache.
     */
    public EditTextWatcher(EditText editText, PhoneHost phoneHost) {
        this.watchedText = editText;
        this.host = phoneHost;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Toggle the next button state based on input non-empty.
        LoadingButton nextBtn = (LoadingButton) this.host.findViewCached(R.id.c56);
        if (nextBtn != null) {
            // Reads watchedText, not the Editable argument, so it must be the field this watcher
            // is attached to.
            boolean hasText = !TextUtils.isEmpty(this.watchedText.getText());
            nextBtn.setEnabled(hasText);
        }
        // Refresh divider on the setting item holding this input.
        SettingItemView settingView = (SettingItemView) this.host.findViewCached(R.id.c57);
        if (settingView != null) {
            settingView.applyDividerStyle();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
