package app.feed;

/** While the feed pager settles a fling, the ad preload waits. */
public final class PagerFlingStartListener implements Runnable {
    public final AbsFeedFragment fragment;

    public PagerFlingStartListener(AbsFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setAdPreloadPaused(true);
    }
}
