/*
 * On stop, asks the retry helper's callback for a refresh when no-network auto refresh is enabled,
 * no retry is running and the request monitor is under its limit. Start does nothing.
 */
package app.feed;

public final class ImpressionCallback implements NetworkConnectivityListener {
    public NetworkRetryHelper state;

    public ImpressionCallback(NetworkRetryHelper networkRetryHelper) {
        this.state = networkRetryHelper;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        if (NoNetworkRefreshConfig.isNoNetworkAutoRefreshEnabled() && !this.state.isRetrying && !NoNetworkRefreshRequestMonitor.isOverLimit()) {
            // The shared retry count goes up before each such refresh.
            FeedConfigHolder.config.retryCount++;
            this.state.callback.refresh();
        }
    }
}
