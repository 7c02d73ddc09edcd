/*
 * Refresh callbacks for a feed fragment. Start and stop both first set isRetrying and hasStarted
 * on the host's retry helper, when there is one. Start then sets state 2, while stop restarts the
 * feed.
 */
package app.feed;

public final class PlayStateListener
        implements Refreshable {
    public AbsFeedFragment host;

    public PlayStateListener(AbsFeedFragment host) {
        this.host = host;
    }

    @Override
    public final void start() {

        // The helper is read from the host again before each flag, and each write is skipped when
        // it is null.
        NetworkRetryHelper
                helper1 = this.host.retryHelper;
        if (helper1 != null) {
            helper1.isRetrying = true;
        }

        NetworkRetryHelper
                helper2 = this.host.retryHelper;
        if (helper2 != null) {
            helper2.hasStarted = true;
        }

        this.host.setState(2);
    }

    @Override
    public final void stop() {

        NetworkRetryHelper
                helper1 = host.retryHelper;
        if (helper1 != null) {
            helper1.isRetrying = true;
        }

        NetworkRetryHelper
                helper2 = host.retryHelper;
        if (helper2 != null) {
            helper2.hasStarted = true;
        }

        host.restartFeed();
    }
}
