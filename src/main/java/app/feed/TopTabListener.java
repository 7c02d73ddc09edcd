/*
 * Disables the top tabs on show and re-enables them on hide, with no condition.
 */
package app.feed;

import com.ss.android.ugc.aweme.tab.top.TopTabManager;

public final class TopTabListener
        implements TabListener {
    @Override
    public final void onShow() {
        TopTabManager.setTabsEnabled(false);
    }

    @Override
    public final void onHide() {
        TopTabManager.setTabsEnabled(true);
    }
}
