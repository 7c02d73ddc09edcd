/*
 * Routes bottom tab clicks to BottomTabManager.tabChangeListener. A selected tab is passed to
 * display, and a tab switch is decided by displayWithParams with its last two arguments null.
 */
package app.feed;

import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;

public final class BottomTabListener implements OnTabClickListener {

    @Override
    public final void onTabSelected(BaseBottomTabItem tabItem2) {
        TabDisplayCallback displayCallback = BottomTabManager.tabChangeListener;
        if (displayCallback != null) {
            displayCallback.display(tabItem2);
        }
    }

    @Override
    public final boolean interceptTabSwitch(BaseBottomTabItem current, BaseBottomTabItem target) {
        TabDisplayCallback displayCallback = BottomTabManager.tabChangeListener;
        // With no listener set, the switch check returns true.
        return displayCallback == null || displayCallback.displayWithParams(current, target, null, null);
    }
}
