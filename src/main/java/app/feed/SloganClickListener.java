/*
 * Shared click listener that opens the inbox login panel with source click_slogan when
 * shouldHandleClick returns true.
 */
package app.feed;

import android.view.View;

public final class SloganClickListener implements View.OnClickListener {
    public static final SloganClickListener INSTANCE = new SloganClickListener();

    @Override
    public final void onClick(View v) {
        if (!ProfileEntryHelper.shouldHandleClick()) {
            return;
        }
        ProfileEntryHelper.openLoginPanelFromInbox("click_slogan");
    }
}
