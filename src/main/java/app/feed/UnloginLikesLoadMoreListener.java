package app.feed;

/**
 * Load-more of a signed-out user's likes: there is no next page to fetch, so reaching the end runs
 * the given action instead (the detail page shows its sign-in sheet, UnloginDiggSheet).
 */
public final class UnloginLikesLoadMoreListener implements LoadMoreFrameLayout.OnLoadMoreListener {
    public final UnloginActionCallback onEndReached;

    public UnloginLikesLoadMoreListener(UnloginActionCallback onEndReached) {
        this.onEndReached = onEndReached;
    }

    @Override
    public final void onLoadMore() {
        onEndReached.onAction();
    }
}
