/*
 * Connects the feed fragment to FeedPageHost, mostly by delegation, and plays a request that was
 * held back until login. release clears host. Only isPrivateVideo checks for that, so the other
 * methods must not run after release.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class FeedPlayerCallback implements FeedPageHost {
    public AbsFeedFragment host;

    public FeedPlayerCallback(AbsFeedFragment feedFragment) {
        this.host = feedFragment;
    }

    @Override
    public final void checkLoginAndShow() {
        AbsFeedFragment feedFragment = this.host;
        // Nothing happens while login is still required.
        if (!AccountManager.getInstance().isLoginRequired()) {
            if (feedFragment.pendingPlay == null) {
                // When nothing is pending, a runnable for the fragment with argument 220 is posted
                // to the main handler.
                MainHandlerHolder.mainHandler.post(new ARunnableS2S0100000_1(feedFragment, 220));
                return;
            }
            // pendingPlay is cleared before playAweme runs, so each held request plays at most
            // once.
            VideoViewHolder videoViewHolder = feedFragment.pendingPlay.holder;
            Aweme aweme = feedFragment.pendingPlay.aweme;
            feedFragment.pendingPlay = null;
            AbsFeedFragment.playAweme(feedFragment, videoViewHolder, aweme);
        }
    }

    @Override
    public final void onPageStart() {
        this.host.handleFeedStart();
    }

    @Override
    public final boolean isDetailVisible() {
        return this.host.feedPlayer.getDetailView().isActive();
    }

    @Override
    public final void onPageStop() {
        this.host.handleFeedStop();
    }

    @Override
    public final boolean canAutoPlay() {
        return this.host.shouldAutoPlay();
    }

    /** Whether the feed's item with this aid is a private video; false once released or not found. */
    public final boolean isPrivateVideo(String aid) {
        AbsFeedFragment feedFragment = this.host;
        if (feedFragment == null) {
            return false;
        }
        Aweme aweme = feedFragment.findAweme(aid);
        return aweme != null && aweme.isPrivate();
    }

    /** Drops the fragment when the feed is destroyed. */
    public final void release() {
        this.host = null;
    }
}
