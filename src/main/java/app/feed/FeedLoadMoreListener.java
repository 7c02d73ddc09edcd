package app.feed;

/** The feed's load-more frame asks the page to load its next items. */
public final class FeedLoadMoreListener implements LoadMoreFrameLayout.OnLoadMoreListener {
    public final AbsFeedFragment fragment;

    public FeedLoadMoreListener(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadMore(1);
    }
}
