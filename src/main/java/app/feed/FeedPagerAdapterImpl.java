/*
 * Concrete pager adapter that only passes its page arguments to the base constructor.
 */
package app.feed;

public class FeedPagerAdapterImpl extends FeedPagerAdapter {

    public FeedPagerAdapterImpl(PageArgs args) {
        super(args);
    }
}
