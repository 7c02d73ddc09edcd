/*
 * Adapts an AbsFeedFragment to AwemeProvider: the current Aweme and availability are read from the
 * host on every call, and nothing is cached here.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeSource
        implements AwemeProvider {
    public AbsFeedFragment host;

    public AwemeSource(AbsFeedFragment host) {
        this.host = host;
    }

    @Override
    public final Aweme getAweme() {
        return host.getCurrentAweme();
    }

    @Override
    public final boolean isAvailable() {
        return host.isUserVisible();
    }
}
