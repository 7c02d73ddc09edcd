package app.feed;

/** Once the feed pager's fling comes to rest, the ad preload for the next item is scheduled again. */
public final class PagerFlingEndListener implements Runnable {
    public final AbsFeedFragment fragment;

    public PagerFlingEndListener(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setAdPreloadPaused(false);
        fragment.scheduleAdPreload();
    }
}
