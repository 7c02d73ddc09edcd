package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

/**
 * A feed pager adapter whose subclass decides how a page view maps back to its item's position;
 * getItems gives the adapter's items in page order. The context is the page's own, always a
 * PageArgs.
 */
public abstract class BaseItemPositionFinder extends FeedPagerAdapter {
    public BaseItemPositionFinder(FeedContext feedContext) {
        super((PageArgs) feedContext);
    }

    public List<Aweme> getItems() {
        return getAwemeStore().awemeList;
    }
}
