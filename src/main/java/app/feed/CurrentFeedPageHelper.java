package app.feed;

import java.util.Collections;
import java.util.List;

/**
 * The feed session of the home page.
 */
public final class CurrentFeedPageHelper {
    private CurrentFeedPageHelper() {
    }

    /** True while the current feed page is in front (resumed). */
    public static boolean isActive() {
        AbsFeedFragment page = PageHolder.getPage();
        return page != null && page.isResumed();
    }

    /** True once the current feed page has loaded its first list. */
    public static boolean hasLoadedFeed() {
        AbsFeedFragment page = PageHolder.getPage();
        return page != null && page.getHasLoaded();
    }

    /** The feed pages to search for an item: the current one, or none. */
    public static List<AbsFeedFragment> getFeedPresenters() {
        AbsFeedFragment page = PageHolder.getPage();
        return page == null ? Collections.emptyList() : Collections.singletonList(page);
    }

    /** The feed type of the current page; null with no page. */
    public static FeedType getCurrentFeedType() {
        AbsFeedFragment page = PageHolder.getPage();
        return page == null ? null : page.getFeedTypeEnum();
    }
}
