/*
 * Handles the raw result message behind each feed event. It reports status code 13315 or an
 * exception to FeedDataReporter, updates ColdBootState and related flags depending on whether the
 * data came from the feed cache, and records the cache type of the first cached item. Status code
 * 13315 on the recommend feed ends the step early, after reporting and calling the error callback,
 * without proceeding. Every other path calls proceed at the end.
 */
package app.feed;

import android.os.Bundle;
import android.os.Message;

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Processes the feed result message: status code, exception reporting,
 * cold boot state and feed cache tracking.
 */
public final class FeedDataMessageStep implements FeedLayer<FeedEvent<FeedItemList>, HomeFeedViewModel> {

    /**
     * Overwritten with the context's view model on every intercept call, so it reflects the latest
     * event. It may be null and is checked before use.
     */
    public HomeFeedViewModel viewModel;

    @Override
    public boolean shouldIntercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        return true;
    }

    @Override
    public void intercept(PipelineStepContext<FeedEvent<FeedItemList>, HomeFeedViewModel> context) {
        viewModel = context.getViewModel();
        Message message = FeedEventHelper.getMessage(context.getEvent());

        // Check for status code 13315
        if (viewModel != null && viewModel.feedType == FeedType.RECOMMEND_FEED
                && message.obj instanceof FeedItemList
                && ((FeedItemList) message.obj).status_code == 13315) {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("monitor_scene", "scene_feed_data");
            params.put("data_is_exception", 1);
            params.put("data_exception_msg", "");
            params.put("data_exception_code", 13315);
            FeedDataReporter.report(params);

            if (viewModel.errorCallback != null) {
                viewModel.errorCallback.onError(new ApiException(13315));
            }
            // markInitialized runs before the early return, which skips proceed and the rest of
            // this step for this event.
            ColdBootState.markInitialized();
            return;
        }

        // Error reporting
        if (message.obj instanceof Exception) {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("monitor_scene", "scene_feed_data");
            params.put("data_is_exception", 1);
            // Here the error code is converted to a String, while the status-code branch reports
            // an Integer under the same key.
            String errCode = String.valueOf(ErrorCodes.getErrorCode(
                    AppContextHolder.application, (Exception) message.obj));
            String errMsg = Objects.toString(ExceptionMessages.getMessage((Exception) message.obj), "");
            params.put("data_exception_msg", errMsg);
            params.put("data_exception_code", errCode);
            FeedDataReporter.report(params);
        }

        // A what of 0 sets refreshing, which FeedSkipCacheStep reads to drop cached data that is
        // not an append.
        if (message.what == 0) {
            if (viewModel != null) viewModel.refreshing = true;
        }

        // Feed cache loading
        if (PanelFeedUtils.isFromFeedCache(message)) {
            ServiceHolder.instance.coldBootFeedReady = true;
            // While feedLoaded stays set, only the first cached event triggers runColdBootFeed.
            if (!ColdBootState.feedLoaded) {
                ColdBootState.feedLoaded = true;
                ColdBootState.runColdBootFeed();
            }
            ColdBootState.advanceBootStep(4);
        } else if (message.obj != null && message.obj instanceof FeedItemList) {
            if (viewModel != null && viewModel.feedType == FeedType.RECOMMEND_FEED) {
                Bundle data = message.getData();
                // A network result marked is_from_refresh_reuse skips the loading flag, the
                // cold-boot run and the offline banner logic.
                if (data == null || !data.getBoolean("is_from_refresh_reuse")) {
                    FeedLoadScheduler.isLoading = true;
                    if (!ColdBootState.cacheInvalid) {
                        ColdBootState.cacheInvalid = true;
                        ColdBootState.runColdBootFeed();
                    }
                    OfflineModeManager offlineModeManager = OfflineModeManager.instance;
                    offlineModeManager.wasShown = true;
                    if (offlineModeManager.tryMarkShown()) {
                        offlineModeManager.showReturnBanner();
                    }
                }
            }
        }

        // Feed cache type tracking
        if (PanelFeedUtils.isFromFeedCache(message) && message.obj != null
                && message.obj instanceof FeedItemList) {
            FeedItemList list = (FeedItemList) message.obj;
            if (list.getItems() != null && !list.getItems().isEmpty() && list.getItems().get(0) != null) {
                ServiceHolder.instance.record("cold_boot_feed_cache_type",
                        String.valueOf(list.getItems().get(0).awemeCacheType));
            }
        }

        // markInitialized runs for any non-list payload and for a null or empty item list. A
        // non-empty list does not call it here.
        if (message.obj instanceof FeedItemList) {
            FeedItemList list = (FeedItemList) message.obj;
            if (list.getItems() == null || list.getItems().isEmpty()) {
                ColdBootState.markInitialized();
            }
        } else {
            ColdBootState.markInitialized();
        }

        context.proceed();
    }
}
