package app.feed;

import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;

/**
 * Marks the home activity (the one with the feed tabs), so that code can tell whether the user
 * is on the home page.
 */
public interface HomeTabActivity {
    /** The home page's bottom tab bar, null until it is built. */
    default TabBar getTabBar() {
        return BottomTabManager.tabBar;
    }
}
