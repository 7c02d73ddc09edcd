/*
 * Shared click listener. When shouldHandleClick allows it, it opens the profile login panel with
 * source click_self_property; otherwise the click is ignored.
 */
package app.feed;

import android.view.View;

public final class SelfPropertyClickTracker implements View.OnClickListener {
    public static final SelfPropertyClickTracker INSTANCE = new SelfPropertyClickTracker();

    @Override
    public final void onClick(View view) {
        if (!ProfileEntryHelper.shouldHandleClick()) {
            return;
        }
        ProfileEntryHelper.openLoginPanelFromProfile("click_self_property");
    }
}
