package app.feed;

import com.ss.android.ugc.aweme.tab.top.TopTabManager;

/**
 * Forwards top-tab callbacks to whatever TopTabManager.tabTransition holds at call time; each
 * method reads it once, so the null check and the call use the same reference.
 */
public final class TopTabDelegate implements TopTabHandler {
    @Override
    public final void onConfigChanged(TopAttachConfig topAttachConfig) {
        TopTabListener2 topTabListener2 = TopTabManager.tabTransition;
        if (topTabListener2 != null) {
            topTabListener2.onConfigChanged(topAttachConfig);
        }
    }

    @Override
    public final boolean shouldSwitch(TopTabItem topTabItem, TopTabItem topTabItem2) {
        TopTabListener2 topTabListener2 = TopTabManager.tabTransition;
        if (topTabListener2 != null) {
            return topTabListener2.canSwitch(topTabItem, topTabItem2, null);
        }
        // With no listener registered, switching is always allowed.
        return true;
    }

    @Override
    public final void clearSelection() {
        TopTabListener2 topTabListener2 = TopTabManager.tabTransition;
        if (topTabListener2 != null) {
            topTabListener2.refresh();
        }
    }
}
