/*
 * Passes top-tab events to the listener in TopTabManager.tabTransition, reading it again on every
 * call. Each method does nothing more when that listener is null.
 */
package app.feed;

import com.ss.android.ugc.aweme.tab.top.TopTabManager;

import kotlin.Unit;

public final class TopTabDelegate implements TopTabHandler {
    @Override
    public final void onConfigChanged(TopAttachConfig topAttachConfig) {
        HomeTopTabListener topTabListener2 = TopTabManager.tabTransition;
        if (topTabListener2 != null) {
            topTabListener2.onConfigChanged(topAttachConfig);
        }
    }

    @Override
    public final boolean shouldSwitch(TopTabItem topTabItem, TopTabItem topTabItem2) {
        HomeTopTabListener topTabListener2 = TopTabManager.tabTransition;
        if (topTabListener2 != null) {
            // The callback's default (null in the call form): nothing more to do once switched.
            return topTabListener2.canSwitch(topTabItem, topTabItem2, () -> Unit.INSTANCE);
        }
        // With no listener set, every switch is allowed.
        return true;
    }

    @Override
    public final void clearSelection() {
        HomeTopTabListener topTabListener2 = TopTabManager.tabTransition;
        if (topTabListener2 != null) {
            // clearSelection is passed on as the listener's refresh.
            topTabListener2.refresh();
        }
    }
}
