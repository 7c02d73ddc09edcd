/*
 * Feed pipeline step that decides what to do after a feed load while a panel request is current:
 * retry, flag the no-network state, or reset. Timeout-like failures post a FeedRetryRunnable.
 * No-network failures set PanelPresenter.loading, which NetworkRecoveryCallback.onStop later uses
 * to retry. A valid event, or no current request, resets the presenter with true. Every path calls
 * complete exactly once.
 */
package app.feed;

import app.lambda.FeedRetryRunnable;
import feed.HostMatcher;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class FeedLoadCallback implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {

    public final PanelPresenter feedController;

    public FeedLoadCallback(PanelPresenter feedControllerア) {
        feedController = feedControllerア;
    }

    @Override
    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> ffffア) {
        return false;
    }

    @Override
    public void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> 全部のeventのviewModel) {
        if (feedController.currentPanel != null
                && !FeedEventHelper.isValid(全部のeventのviewModel.getEvent())) {
            FeedEvent<FeedItemList> event = 全部のeventのviewModel.getEvent();
            timeout:
            {
                if (!FeedEventHelper.isValid(event)) {
                    Exception ODP = event.error;
                    if (ODP != null) {
                        // Retry only on timeout-like errors
                        if (ODP instanceof ImageException) {
                            ImageException imageException = (ImageException) ODP;
                            // Retry-qualifying image codes are -7, -118 and -192 through -195. Any
                            // other code, such as -106, breaks out to the no-network check.
                            if (imageException.errorCode != -7 && imageException.errorCode != -192
                                    && imageException.errorCode != -193 && imageException.errorCode != -194
                                    && imageException.errorCode != -195 && imageException.errorCode != -118) {
                                break timeout;
                            }
                        } else if (!(ODP instanceof IOException) || !(ODP instanceof SocketTimeoutException)
                                && (ODP instanceof ResponseException
                                ? ((ResponseException) ODP).code != -118
                                : HostMatcher.getErrorCode((IOException) ODP, true) != -118)) {
                            break timeout;
                        }
                        FeedRequestParams it = feedController.currentPanel;
                        // When the request asks for an extended timeout, no retry is posted. The
                        // event is still completed here, and the no-network check is skipped.
                        if (it != null && !it.getNeedExpendTimeOut()) {
                            feedController.getHandler().post(new FeedRetryRunnable(this, it, 58));
                            PanelPresenter.preload("rec_feed_retry_hit_timeout");
                        }
                        全部のeventのviewModel.complete();
                        return;
                    }
                }
            }

            FeedEvent<FeedItemList> lastEvent = 全部のeventのviewModel.getEvent();
            // Flags no network for an ImageException with code -106. For any other error type it
            // flags when FeedNetworkChecks.isFeatureEnabled() is false, or when the error is an
            // IOException that is a FollowException or maps to -106. A null error is never
            // flagged.
            if (!FeedEventHelper.isValid(lastEvent)) {
                Exception ODP = lastEvent.error;
                if (ODP != null && (ODP instanceof ImageException
                        ? ((ImageException) ODP).errorCode == -106
                        : !FeedNetworkChecks.isFeatureEnabled()
                        || ODP instanceof IOException && (ODP instanceof FollowException
                        || HostMatcher.getErrorCode((IOException) ODP, true) == -106))) {
                    PanelPresenter.preload("rec_feed_retry_hit_no_network");
                    feedController.loading = true;
                }
            }
        } else {
            feedController.reset(true);
        }

        全部のeventのviewModel.complete();
    }
}
