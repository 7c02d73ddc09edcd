/*
 * Passes an aweme to every AwemeCallback that the pager adapter's view-holder context returns, in
 * the order the query gives them. A null query result delivers nothing.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedEventDispatcher {
    public FeedPagerAdapter host;

    public FeedEventDispatcher(FeedPagerAdapter feedPagerAdapter) {
        this.host = feedPagerAdapter;
    }

    public final void dispatchAwemeEvent(Aweme aweme) {
        Iterable library = this.host.viewHolderContext.queryAll(AwemeCallback.class);
        if (library != null) {
            for (AwemeCallback awemeCallback : (Iterable<AwemeCallback>) library) {
                awemeCallback.onAweme(aweme);
            }
        }
    }
}
