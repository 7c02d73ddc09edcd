package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;

/** Switches of the home page that other screens follow. */
public final class HomePageSwitch {
    private HomePageSwitch() {
    }

    /** Whether the marketplace is on, as the home page service says. */
    public static boolean isMarketplaceOn() {
        return HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled();
    }
}
