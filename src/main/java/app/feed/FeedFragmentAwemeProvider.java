/*
 * Gives a FeedAwemeProvider consumer the feed fragment's current and next items and its auto-play
 * permission, passing each call on to host.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedFragmentAwemeProvider implements FeedAwemeProvider {
    public AbsFeedFragment host;

    public FeedFragmentAwemeProvider(AbsFeedFragment feedFragment) {
        this.host = feedFragment;
    }

    /**
     * Means auto-play is allowed. It does not promise that getCurrentAweme returns non-null.
     */
    @Override
    public final boolean hasAweme() {
        return this.host.isAutoPlayAllowed();
    }

    @Override
    public final Aweme getCurrentAweme() {
        return this.host.getCurrentAweme();
    }

    @Override
    public final Aweme getNextAweme() {
        // Whatever host.getNextAweme returns, null included, is passed through unchanged.
        return this.host.getNextAweme();
    }
}
