/*
 * Disables the bottom tabs on show only if HOME is the current tab, but re-enables them on every
 * hide, whatever tab is current.
 */
package app.feed;

import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;

public final class HomeTabListener
        implements TabListener {
    @Override
    public final void onShow() {
        if (BottomTabManager.isCurrentTab("HOME")) {
            BottomTabManager.setTabsEnabled(false);
        }
    }

    @Override
    public final void onHide() {
        BottomTabManager.setTabsEnabled(true);
    }
}
