package app.feed;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.main.homepage.MainActivity;

/**
 * The home page's root fragment, holding the bottom tabs.
 */
public class HomePageFragment2 extends Fragment {
    /** The home activity hosting the bottom tab bar. */
    public BaseActivity3 tabHost;

    /** Which bottom tab is selected and the page it shows; nothing sets them yet (-1, no page). */
    public final TabNavigator tabNavigator = new TabNavigator();

    /** Set while a web page has the bottom bar hidden (JS events 24 and 25). */
    public boolean initialized;

    /** Holds the source of the second tab's page (the explore page), made on first use. */
    public final LazyValue<PanelEventSourceHolder> pageMonitor =
            LazyFactory.create(() -> new PanelEventSourceHolder(new PanelFactory()));

    /** The drawables of the download bubble, as last handed to showDownloadBubble; null before. */
    public java.util.Map<String, ? extends android.graphics.drawable.Drawable> downloadBubbleDrawables;

    /**
     * Takes the loaded drawables of the download bubble (an empty map when none loaded). The
     * fragment has no bubble view of its own, so they are kept for the page that draws it.
     */
    public void showDownloadBubble(java.util.Map<String, ? extends android.graphics.drawable.Drawable> drawables) {
        this.downloadBubbleDrawables = drawables;
    }

    /** Shows or hides the bottom tab bar; a View visibility constant. */
    public void setBottomBarVisibility(int visibility) {
        TabBar tabBar = tabHost != null ? tabHost.getTabBar() : null;
        if (tabBar != null) {
            tabBar.setVisibility(visibility);
        }
    }

    /**
     * The progress of the page shown in the home tab: the progress source the home activity's pages
     * provide, null when the host is not the home activity or no page provides one.
     */
    public ProgressSource getCurrentTabPage() {
        return tabHost instanceof MainActivity ? ((MainActivity) tabHost).findProgressSource() : null;
    }

    /** The selected bottom tab: its index (-1 before any) and the page fragment it shows. */
    public static final class TabNavigator {
        public int index = -1;
        public Fragment currentPage;

        public Fragment getCurrentPage() {
            return currentPage;
        }
    }
}
