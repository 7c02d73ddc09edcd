/*
 * Shared click listener that opens the profile login panel with source click_slogan when
 * shouldHandleClick returns true.
 */
package app.feed;

import android.view.View;

public final class SloganClickTracker implements View.OnClickListener {
    public static final SloganClickTracker INSTANCE = new SloganClickTracker();

    @Override
    public final void onClick(View view) {
        if (!ProfileEntryHelper.shouldHandleClick()) {
            return;
        }
        ProfileEntryHelper.openLoginPanelFromProfile("click_slogan");
    }

}
