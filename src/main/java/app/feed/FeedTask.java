package app.feed;

/**
 * Feed work over a captured feed fragment, chosen by index. 309 is the recommend feed's deferred
 * page-change work (queued on RecommendFeedTasks): the fragment asks for more items if it is near
 * the end of its list.
 */
public final class FeedTask implements Runnable {
    public final AbsFeedFragment feedFragment;
    public final int index;

    public FeedTask(AbsFeedFragment feedFragment, int index) {
        this.feedFragment = feedFragment;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 309:
                feedFragment.loadMoreIfNeeded();
                break;
            default:
                break;
        }
    }
}
