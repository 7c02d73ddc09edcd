/*
 * Moves the recommend feed's shared load state between its UI and no-UI loading values as
 * preloading starts and ends. Other feed types, and times when the scheduler says not to load,
 * leave the state as it is.
 */
package app.feed;

import android.os.SystemClock;

public final class FeedPreloadCallback implements FeedPreloadStateListener {
    public AbsFeedFragment feed;

    @Override
    public final void onEnd() {
        // Only REQUEST_LOADING_UI drops back to REQUEST_LOADING_NO_UI; other states are left
        // alone.
        if (this.feed.getFeedTypeEnum() == FeedType.RECOMMEND_FEED && FeedLoadScheduler.shouldLoad() && LoadStateChecks.state == LoadState.REQUEST_LOADING_UI) {
            LoadStateChecks.state = LoadState.REQUEST_LOADING_NO_UI;
        }
    }

    public FeedPreloadCallback(AbsFeedFragment absFeedFragment) {
        this.feed = absFeedFragment;
    }

    @Override
    public final void onStart() {
        // Checked at most once per second
        if (this.feed.getFeedTypeEnum() == FeedType.RECOMMEND_FEED && FeedLoadScheduler.shouldLoad()
                && (FeedLoadScheduler.lastCheckTime <= 0L || SystemClock.uptimeMillis() - FeedLoadScheduler.lastCheckTime >= 1000L)) {
            // A lastCheckTime of 0 or less counts as never checked. For example, a check at 5000
            // ms of uptime lets the next one pass from 6000 ms. The uptime clock is not moved by
            // changes to wall-clock time.
            FeedLoadScheduler.lastCheckTime = SystemClock.uptimeMillis();
            // Preloading and no-UI loading both become UI loading once the feed is showing.
            if (LoadStateChecks.state == LoadState.REQUEST_PRELOADING || LoadStateChecks.state == LoadState.REQUEST_LOADING_NO_UI) {
                LoadStateChecks.state = LoadState.REQUEST_LOADING_UI;
            }
            // When the load state is busy or has failed, a delayed load is posted: 8000 ms with
            // the preload feature on, otherwise 10000 ms.
            if (LoadStateChecks.isBusyOrFailed()) {
                FeedLoadScheduler.postDelayedLoad(FeedLoadScheduler.isPreloadFeatureEnabled() ? 8000L : 10000L);
            }
        }
    }
}
