package com.ss.android.ugc.aweme.main.homepage.widget.tabs;

import app.feed.TabBar;

import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;

/** Position of a bottom tab by its key, or -1 when there is no tab bar or no such tab. */
public final class TabIndexResolver {
    private TabIndexResolver() {
    }

    public static int indexOf(String key) {
        TabBar tabBar = BottomTabManager.tabBar;
        if (tabBar != null) {
            Integer index = tabBar.tabIndexes.get(key);
            if (index != null) {
                return index;
            }
        }
        return -1;
    }
}
