package app.feed;

/**
 * Load-more of a signed-out user's likes: there is no next page to fetch, so reaching the end runs
 * the given action instead (the detail page shows its sign-in sheet, UnloginDiggSheet).
 */
public final class UnloginLikesLoadMoreListener implements LoadMoreFrameLayout.OnLoadMoreListener {
    public final Callback4 onEndReached;

    public UnloginLikesLoadMoreListener(Callback4 onEndReached) {
        this.onEndReached = onEndReached;
    }

    @Override
    public final void onLoadMore() {
        onEndReached.onAction();
    }
}
