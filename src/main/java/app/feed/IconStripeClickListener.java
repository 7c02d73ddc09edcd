/*
 * Shared click listener. When ProfileEntryHelper.shouldHandleClick returns true, it opens the
 * inbox login panel with source click_icon_or_stripe; otherwise the click is ignored.
 */
package app.feed;

import android.view.View;

public final class IconStripeClickListener implements View.OnClickListener {
    public static final IconStripeClickListener INSTANCE = new IconStripeClickListener();

    @Override
    public final void onClick(View view) {
        if (!ProfileEntryHelper.shouldHandleClick()) {
            return;
        }
        ProfileEntryHelper.openLoginPanelFromInbox("click_icon_or_stripe");
    }
}
