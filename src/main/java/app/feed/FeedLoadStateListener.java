package app.feed;

/** While the feed loads more, its load-more status shows (state 0 is loading). */
public final class FeedLoadStateListener implements FeedLoadMoreLayout.StateListener {
    public final AbsFeedFragment fragment;

    public FeedLoadStateListener(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 0) {
            fragment.showLoadMore();
        }
    }
}
