package app.feed;

import androidx.fragment.app.Fragment;

/**
 * The home page's root fragment, holding the bottom tabs.
 */
public class HomePageFragment2 extends Fragment {
    /** The home activity hosting the bottom tab bar. */
    public BaseActivity3 tabHost;

    /** Set while a web page has the bottom bar hidden (JS events 24 and 25). */
    public boolean initialized;

    /** Shows or hides the bottom tab bar; a View visibility constant. */
    public void setBottomBarVisibility(int visibility) {
        TabBar tabBar = tabHost != null ? tabHost.getTabBar() : null;
        if (tabBar != null) {
            tabBar.setVisibility(visibility);
        }
    }
}
