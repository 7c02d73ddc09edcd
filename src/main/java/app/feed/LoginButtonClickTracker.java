/*
 * Shared click listener. When shouldHandleClick allows it, it opens the profile login panel, not
 * the inbox one, with source click_login_button.
 */
package app.feed;

import android.view.View;

public final class LoginButtonClickTracker implements View.OnClickListener {
    public static final LoginButtonClickTracker INSTANCE = new LoginButtonClickTracker();

    @Override
    public final void onClick(View v) {
        if (!ProfileEntryHelper.shouldHandleClick()) {
            return;
        }
        ProfileEntryHelper.openLoginPanelFromProfile("click_login_button");
    }
}
