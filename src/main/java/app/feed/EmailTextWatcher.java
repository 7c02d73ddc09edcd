package app.feed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class EmailTextWatcher implements TextWatcher {

    // Host fragment so the watcher can update next button + divider in reaction to edits.
    public ResetByEmailFragment host;

    public EmailTextWatcher(ResetByEmailFragment resetByEmailFragment) {
        this.host = resetByEmailFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Enable the next button only when the email text is not empty.
        LoadingButton nextBtn = (LoadingButton) this.host.findViewCached(R.id.c51);
        // The cached lookup may return null; each update is then skipped instead of failing.
        if (nextBtn != null) {
            // Checks the host's emailInput, not the Editable passed to this callback.
            boolean emailNotEmpty = !TextUtils.isEmpty(this.host.emailInput.getText());
            nextBtn.setEnabled(emailNotEmpty);
        }
        // Update the SettingItemView divider of email input item.
        View decorView = this.host.findViewCached(R.id.c50);
        if (decorView != null) {
            // The divider item is found inside the container, so both lookups must succeed for the
            // refresh.
            SettingItemView inputItem = (SettingItemView) decorView.findViewById(R.id.c5d);
            if (inputItem != null) {
                inputItem.applyDividerStyle();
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
