package app.lambda;

import app.feed.AbsFeedFragment;
import app.feed.FeedPlaybackListener;
import app.feed.GuideStorage;

/**
 * Runnables that carry one flag, chosen by index. 1 shows the feed guide on the playback
 * listener's fragment, the flag telling whether a next item follows.
 */
public final class FlagRunnable implements Runnable {
    public final Object captured;
    public final boolean flag;
    public final int index;

    public FlagRunnable(Object captured, boolean flag, int index) {
        this.captured = captured;
        this.flag = flag;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 1: {
                AbsFeedFragment fragment = ((FeedPlaybackListener) captured).getFeedFragment();
                GuideStorage.show(fragment.getRootView(), fragment.feedPager, flag);
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
