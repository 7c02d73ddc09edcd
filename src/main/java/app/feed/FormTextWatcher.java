/*
 * Reacts to edits in a two-input form on a FormHost. Once the host's ready flag is set, it enables
 * the next button only when both inputs are non-blank and asks the two setting items to redraw
 * their dividers. All views come from the host's view cache, and the watcher keeps no state of its
 * own.
 */
package app.feed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zhiliaoapp.musically.tg.R;

public final class FormTextWatcher implements TextWatcher {

    // Host exposing caches, inputs, and ready flag.
    public FormHost host;

    public FormTextWatcher(FormHost host) {
        this.host = host;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Edits made while ready is false leave the button and dividers untouched.
        if (!this.host.ready) {
            return;
        }
        // Enable next button only when both inputs are non-blank.
        LoadingButton nextBtn = (LoadingButton) this.host.findViewCached(R.id.by8);
        // The secondary input is checked only when the primary is non-blank. For example, primary
        // "abc" with an empty secondary gives false, and an empty primary gives false without
        // reading the secondary.
        boolean primaryBlank = KeyboardUtils.isBlank(this.host.primaryInput);
        boolean shouldEnable = false;
        if (!primaryBlank) {
            boolean secondaryBlank = KeyboardUtils.isBlank(this.host.secondaryInput);
            shouldEnable = !secondaryBlank;
        }
        nextBtn.setEnabled(shouldEnable);

        // Refresh primary divider.
        View phoneContainer = this.host.findViewCached(R.id.by7);
        if (phoneContainer != null) {
            // The primary item is found inside its cached container, while the secondary item is
            // cached directly.
            SettingItemView phoneItem = (SettingItemView) phoneContainer.findViewById(R.id.c5d);
            if (phoneItem != null) {
                phoneItem.applyDividerStyle();
            }
        }

        // Refresh secondary divider.
        SettingItemView secondaryItem = (SettingItemView) this.host.findViewCached(R.id.by_);
        // A cache miss skips the redraw.
        if (secondaryItem != null) {
            secondaryItem.applyDividerStyle();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
