/*
 * In load state 1, replaces the held feed list with the received one and announces the change. For
 * a non-empty list it also tells the measurement manager about the page refresh, using the first
 * item, and resets VideoProgressTracker when that first item is an ad.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementService;
import com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IOMSDKManager;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.List;

/**
 * Feed refresh (pull-to-refresh) handling.
 */
public final class FeedRefreshStep implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {

    public final boolean measurementEnabled;

    public FeedRefreshStep() {
        // Read once at construction, so a later change to MeasurementState does not affect an
        // existing step.
        this.measurementEnabled = MeasurementState.isActive();
    }

    @Override
    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        return !context.getViewModel().loadingMore && context.getViewModel().loadState == 1;
    }

    @Override
    public void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        FeedEvent<FeedItemList> event = context.getEvent();
        FeedItemList items = event.data;
        HomeFeedViewModel viewModel = context.getViewModel();

        // Assigned before the null check, so a null payload clears the held list.
        viewModel.feedItemList = items;
        if (items != null) {
            viewModel.notifier.notifyFeedItemsChanged(items.getItems(), items.getRequestId(), true, false);
            List<Aweme> itemList = items.getItems();
            if (itemList != null && !itemList.isEmpty()) {
                // OM SDK refresh for new feed
                if (measurementEnabled) {
                    ServiceManager serviceRegistry = ServiceManager.getInstance();
                    Object service = null;
                    try {
                        service = serviceRegistry.getService(IMeasurementService.class, false);
                    } catch (Throwable ignored) {
                        // a failed lookup leaves the service unset
                    }
                    IMeasurementService omSdkService = (IMeasurementService) service;
                    // A missing service or manager skips only the measurement call; the tracker
                    // check below still runs.
                    if (omSdkService != null) {
                        IOMSDKManager sdkManager = omSdkService.getOmSdkManager();
                        if (sdkManager != null) {
                            sdkManager.onPageRefresh(items.getItems().get(0), AppContextHolder.application);
                        }
                    }
                }
                // Reset the tracker when the first item is an ad
                VideoProgressTracker manager = VideoProgressTracker.getInstance();
                // The list was checked as non-empty above, so get(0) has an element, though that
                // element may be null. This runs even when measurement is off.
                Aweme currentAweme = (Aweme) items.getItems().get(0);
                if (AdHelper.isAd(currentAweme)) {
                    manager.reset();
                }
            }
        }
        context.proceed();
    }
}
