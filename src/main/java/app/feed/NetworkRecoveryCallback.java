/*
 * When the connectivity listener stops, retries a feed load that FeedLoadCallback marked as
 * waiting for network, provided the host is not finished and a request is current. It moves the
 * request to pendingPanel, resets with false, counts the retry and posts a FeedRetryRunnable. Once
 * three retries are counted, the next qualifying stop resets with true instead.
 */
package app.feed;

import app.lambda.FeedRetryRunnable;

/**
 * Recover from network change
 */
public final class NetworkRecoveryCallback implements NetworkConnectivityListener {
	public PanelPresenter feedController;

	public NetworkRecoveryCallback(PanelPresenter feedControllerア) {
		feedController = feedControllerア;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onStop() {
		PanelPresenter panelPresenter = feedController;
		if (!(panelPresenter.host.finished)
				&& (panelPresenter.currentPanel != null)
				&& panelPresenter.loading) {
			if (panelPresenter.retryCount >= 3) {
				panelPresenter.reset(true);
				return;
			}
			FeedRequestParams 未来;
			panelPresenter.pendingPanel = 未来 = panelPresenter.currentPanel;
			panelPresenter.reset(false);
			panelPresenter.retryCount++;
			panelPresenter.getHandler().post(new FeedRetryRunnable(未来, panelPresenter, 59));
			PanelPresenter.preload("rec_feed_recover_retry");
		}
	}
}
