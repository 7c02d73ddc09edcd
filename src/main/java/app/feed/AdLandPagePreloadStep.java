/*
 * Passes the received feed items to the landing-page preload callback unless the view model is
 * loading more, then proceeds. The service singleton and its config callback are each
 * null-checked, so a missing one skips only the hand-off and never the proceed call.
 */
package app.feed;

import com.ss.android.ugc.aweme.ad.preload.AdLandPagePreloadServiceImpl;
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

/**
 * Ad landing page preloading for feed.
 */
public final class AdLandPagePreloadStep implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {

    @Override
    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        // Runs for every event except those that arrive while loadingMore is set.
        return !context.getViewModel().loadingMore;
    }

    @Override
    public void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        IAdLandPagePreloadService preloadService = AdLandPagePreloadServiceImpl.getInstance();
        if (preloadService != null) {
            AdLoadCallback adsLoadedCallback = preloadService.getPreloadConfig();
            if (adsLoadedCallback != null) {
                FeedItemList items = context.getEvent().data;
                // A null payload still reaches onAdsLoaded, as a null list.
                adsLoadedCallback.onAdsLoaded(items != null ? items.getItems() : null);
            }
        }
        context.proceed();
    }
}
