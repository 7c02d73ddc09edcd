/*
 * Runs one recommended-feed preload request in the background and publishes its result. call
 * checks the feature gate and a one-shot skip flag, builds request identifiers and cache state,
 * then blocks on a feed API task chosen by PowerSettings. On success it records ad statistics into
 * FeedCacheState, reports the applied page, clears the error state, and stores the list in
 * FeedPreloadManager.feedItems before returning it. On failure it runs
 * FeedErrorHandler.handleError and rethrows the task's error.
 */
package app.feed;

import com.ss.android.ugc.aweme.commercialize.log.RawURLGetter;
import com.ss.android.ugc.aweme.compliance.api.ComplianceApi;
import com.ss.android.ugc.aweme.compliance.api.services.gdpr.IGDPRService;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class FeedPreloadCallable<V> implements Callable{
    /**
     * Stateless singleton that FeedPreloadManager submits through TaskExecutor.call.
     */
    public static final FeedPreloadCallable INSTANCE = new FeedPreloadCallable<>();

    @Override
    public final Object call() throws Exception {
        if (!FeedLaunchState.isFeatureEnabled()) {
            return null;
        }

        // A set fetchScheduled flag is consumed here: it is cleared, and this one call returns
        // null without fetching.
        if (FeedPreloadManager.fetchScheduled) {
            FeedPreloadManager.fetchScheduled = false;
            return null;
        }

        SplitInstallHelper.refresh(AppEnvironmentHolder.application);

        // Position is 4 when the split install is present after the refresh, else 0. It goes to
        // the fetch tracker, the API and the request-id helpers.
        int position = SplitInstallHelper.installed ? 4 : 0;
        FeedRequest request = FeedCookieStore.getFeedRequestIfEnabled();
        String cookie = FeedCookieStore.getFeedCookieIfValid();
        
        FeedCacheState.reportCacheUsage();
        
        // startTime is taken before the fetch report, so both elapsed values reported later
        // include request setup.
        long startTime = System.currentTimeMillis();
        FeedFetchTracker.reportFetchRequest(position, 6, true, false, 0, "OpenFeedPreloadCommand");

        String requestId = FeedRequestIds.generateId(position);
        // The prefetch id is derived from the request id, so the request id has to exist first.
        String prefetchId = FeedRequestIds.deriveId(requestId);

        Tuple2 cacheData = FeedCacheState.getCacheState();
        
        TaskExecutor<FeedItemList> task;
        // Both branches send the same arguments. The PowerSettings branch calls
        // fetchRecommendFeedWithRec and adds the RecRequestBody before the measurement flag.
        if (PowerSettings.isActive()) {
            RecRequestBody recRequest = RecRequestFactory.create();
            IGDPRService service = ComplianceApi.getGdprService();
            task = FeedApiProvider.getFeedApiWithRetry().fetchRecommendFeedWithRec(
                    SpeedMonitorHolder.getBitrateKbps(),
                    0,
                    0L,
                    0L,
                    6,
                    null,
                    null,
                    AudioVolumeHelper.getVolumeRatio(),
                    position,
                    "",
                    GaidManager.getGaid(),
                    null,
                    null,
                    RawURLGetter.getRawURL("other"),
                    ProtectionServiceImpl.getInstance().getProtectionStatus(),
                    service != null ?
                        service.getConsentStatus() : null,
                    1,
                    null,
                    null,
                    (String) cacheData.first,
                    (String) cacheData.second,
                    null,
                    null,
                    null,
                    StartTimer.elapsedSeconds(),
                    null,
                    0,
                    null,
                    ComplianceApi.getComplianceSettings().getSettingValue(),
                    DeviceSimHelper.getSimOperator(),
                    LiveStatusUtils.getLiveEnabled(),
                    null,
                    request,
                    cookie,
                    requestId,
                    null,
                    recRequest,
                    MeasurementState.isActive() ? 1 : 0,
                    prefetchId);
        } else {
            IGDPRService service = ComplianceApi.getGdprService();
            task = FeedApiProvider.getFeedApiWithRetry().fetchRecommendFeed(
                    SpeedMonitorHolder.getBitrateKbps(),
                    0,
                    0L,
                    0L,
                    6,
                    null,
                    null,
                    AudioVolumeHelper.getVolumeRatio(),
                    position,
                    "",
                    GaidManager.getGaid(),
                    null,
                    null,
                    RawURLGetter.getRawURL("other"),
                    ProtectionServiceImpl.getInstance().getProtectionStatus(),
                    service != null ?
                        service.getConsentStatus() : null,
                    1,
                    null,
                    null,
                    (String) cacheData.first,
                    (String) cacheData.second,
                    null,
                    null,
                    null,
                    StartTimer.elapsedSeconds(),
                    null,
                    0,
                    null,
                    ComplianceApi.getComplianceSettings().getSettingValue(),
                    DeviceSimHelper.getSimOperator(),
                    LiveStatusUtils.getLiveEnabled(),
                    null,
                    request,
                    cookie,
                    requestId,
                    null,
                    MeasurementState.isActive() ? 1 : 0,
                    prefetchId);
        }

        // Blocks the worker thread until the request finishes, so the elapsed time below covers
        // the whole round trip.
        task.waitForCompletion();
        FeedPerfTracker.report("feed_v1", System.currentTimeMillis() - startTime);

        Map<String, String> params = new LinkedHashMap<>();
        params.put("monitor_scene", "scene_feed_data");
        params.put("data_preload_type", "normal_preload");
        DataCacheReporter.report(params);

        // The error is rethrown after handleError, so FeedPreloadManager.feedItems keeps its
        // previous value and clearError is not reached.
        if (task.hasError()) {
            FeedErrorHandler.handleError();
            throw task.getError();
        }

        // feedStatus is set to 4 as soon as the request succeeds, before the result is inspected.
        ServiceHolder.instance.feedStatus = 4;
        FeedItemList result = task.getResult();
        if (result != null) {
            // Any Throwable from this statistics block is swallowed, so the page is still reported
            // and returned.
            try {
                Collection items = result.getItems();
                // Ad statistics are computed only for a non-empty page. Otherwise cacheCount,
                // cacheState and cacheStep keep their earlier values.
                if (items != null && !items.isEmpty()) {
                    Collection<?> feedItems = result.getItems();
                    FeedCacheState.cacheCount = feedItems.size();

                    int adCount = 0;
                    int firstAdIndex = -1;

                    Iterator<Aweme> iterator = result.getItems().iterator();

                    int index = 0;
                    while (iterator.hasNext()) {
                        Aweme aweme = iterator.next();
                        // currentPosition is 1-based. With ads at zero-based indexes 2 and 4,
                        // adCount ends at 2, cacheStep at 3, and dataKeyString holds the first
                        // ad's aid. With no ad, cacheStep is -1.
                        int currentPosition = index + 1;
                        // index only goes negative if the counter wraps past Integer.MAX_VALUE.
                        boolean shouldThrow = index < 0;
                        if (shouldThrow) {
                            ListFactory.throwOverflow();
                        }

                        if (aweme.isAd()) {
                            adCount++;
                            if (firstAdIndex < 0) {
                                FeedCacheState.dataKeyString = aweme.aid;
                                firstAdIndex = currentPosition;
                            }
                        }

                        index = currentPosition;
                    }

                    FeedCacheState.cacheState = adCount;
                    FeedCacheState.cacheStep = firstAdIndex;
                }
            } catch (Throwable ignored) {
            }

            // Clears request-id state for this position only when a result exists. On a null
            // result it is left as is.
            FeedRequestIds.clearState(position);
            List<?> items = result.getItems();
            // A null item list is reported as zero items and an empty id list.
            int itemCount = items != null ? items.size() : 0;
            String responseRequestId = result.getRequestId();
            String responseId = responseRequestId != null ? responseRequestId : "";
            Iterable<?> itemIterable = result.getItems();
            List<String> awemeIds;
            if (itemIterable != null) {
                // Collects each item's aid in list order for the apply report.
                Collection<String> ids = new ArrayList<String>(
                        CollectionUtils.sizeHint((Iterable)itemIterable, 10));
                for (Aweme aweme : (Iterable<Aweme>) itemIterable) {
                    ids.add(aweme.aid);
                }
                awemeIds = (List<String>)(Object) ids;
            } else {
                awemeIds = (List<String>)(Object) EmptyList.INSTANCE;
            }

            FeedFetchTracker.reportApplySuccess(
                    position,
                    itemCount,
                    responseId,
                    awemeIds,
                    true,
                    false,
                    0,
                    System.currentTimeMillis() - startTime,
                    "OpenFeedPreloadCommand");
        }

        // Also reached when the task produced a null result, in which case null is stored and
        // returned.
        FeedErrorHandler.clearError();
        FeedPreloadManager.feedItems = result;
        return result;
    }
}
