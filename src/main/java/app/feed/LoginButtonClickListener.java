/*
 * Shared click listener. When ProfileEntryHelper.shouldHandleClick allows it, it opens the inbox
 * login panel with source click_login_button.
 */
package app.feed;

import android.view.View;

public final class LoginButtonClickListener implements View.OnClickListener {
    public static final LoginButtonClickListener INSTANCE = new LoginButtonClickListener();

    @Override
    public final void onClick(View view) {
        if (!ProfileEntryHelper.shouldHandleClick()) {
            return;
        }
        ProfileEntryHelper.openLoginPanelFromInbox("click_login_button");
    }
}
