/*
 * Fetches the recommended feed in successive split pages on a background thread and hands them to
 * whoever waits in FeedPreloadState. Each loop pass checks the feature gates, builds a split id
 * and request ids, and blocks on a feed API task; on an error it retries up to maxSplitCount more
 * times. A non-empty page is stored in cachedItems, merged into the accumulated feedItems, and
 * delivered through the waiting latch or else the handler. The loop continues while the page names
 * a next split whose remains is not 0, and call itself returns Unit.INSTANCE.
 */
package app.feed;

import android.os.Handler;
import android.os.Message;

import com.ss.android.ugc.aweme.commercialize.log.RawURLGetter;
import com.ss.android.ugc.aweme.compliance.api.ComplianceApi;
import com.ss.android.ugc.aweme.compliance.api.services.gdpr.IGDPRService;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

public final class FeedSplitPreloadCallable<V> implements Callable{
    /**
     * Stateless singleton submitted once by FeedPreloadState.start.
     */
    public static final FeedSplitPreloadCallable INSTANCE = new FeedSplitPreloadCallable<>();

    @Override
    public final Object call() throws Exception {
        // Timing markers are recorded before any gate check, even when no request follows.
        ServiceHolder.instance.markEnd("feed_boot_to_feed_request", false);
        ServiceHolder.instance.markStart("feed_request_to_network", false);

        // A pending refresh request is consumed: the flag is cleared, state is reset and nothing
        // is fetched.
        if (FeedPreloadState.refreshRequested) {
            FeedPreloadState.refreshRequested = false;
            FeedPreloadState.reset();
        } else {
            while (true) {
                // Leaving this labeled block, through a failed gate or a throwing DEFAULTS check,
                // falls through to the reset below and ends the loop.
                checks: {
                    if (FeedLaunchState.isFeatureEnabled()) {
                        try {
                            if (!ConstantsHolder.DEFAULTS.isEnabled()) {
                                break checks;
                            }
                        } catch (Exception e) {
                            break checks;
                        }

                        boolean settingsEnabled = IntSettingFlags.isFlagTwo;
                        // With the flag set, the split id comes from the previous page's
                        // nextSplitting, or from a fresh CountdownInfo on the first pass. With the
                        // flag unset, the split id left in FeedPreloadState is sent again.
                        if (settingsEnabled) {
                            if (FeedPreloadState.cachedItems != null) {
                                FeedItemList cached = FeedPreloadState.cachedItems;
                                // nextSplitting is turned into its string form to serve as the
                                // split id of this request.
                                FeedPreloadState.splitId = cached.nextSplitting.toString();
                            } else {
                                FeedPreloadState.splitId = new CountdownInfo().toString();
                            }
                        }

                        long startTime = System.currentTimeMillis();
                        // A new request id is generated on every pass, including retries, and the
                        // prefetch id is derived from it further down.
                        String requestId = FeedRequestIds.generateId(0);
                        String splitId = FeedPreloadState.splitId;
                        // true only while no request has set the flag yet
                        Object existingHasMore = FeedPreloadState.hasMoreFlag;
                        boolean hasMore = !(existingHasMore instanceof Object);
                        FeedPreloadState.hasMoreFlag = hasMore;
                        // Traced: the first pass sees null and reports true, and every later pass
                        // sees a stored value and reports false, since reset does not clear the
                        // flag.
                        boolean hasMoreValue = hasMore;

                        // The current splitIndex, which counts failed attempts for this split,
                        // goes into the request report.
                        FeedFetchTracker.reportFetchRequest(
                                0, 6, hasMoreValue, IntSettingFlags.isFlagTwo,
                                FeedPreloadState.splitIndex, "OpenFeedPreloadSplit");

                        FeedCacheState.reportCacheUsage();
                        // Cache usage is reported before the cache state for this request is read.
                        String prefetchId = FeedRequestIds.deriveId(requestId);
                        Tuple2 cacheData = FeedCacheState.getCacheState();
                        TaskExecutor<FeedItemList> task;

                        // The two branches differ only in the API method and the extra
                        // RecRequestBody argument.
                        if (PowerSettings.isActive()) {
                            // 使用带 rec 的请求
                            RecRequestBody recBody = RecRequestFactory.create();
                            IGDPRService service = ComplianceApi.getGdprService();
                            // Cookie and feed request are read afresh on every pass, unlike the
                            // single-request preload, which reads them once.
                            task = FeedApiProvider.getFeedApiWithRetry().fetchRecommendFeedWithRec(
                                    SpeedMonitorHolder.getBitrateKbps(),
                                    0,
                                    0L,
                                    0L,
                                    6,
                                    null,
                                    null,
                                    AudioVolumeHelper.getVolumeRatio(),
                                    0,
                                    "",
                                    GaidManager.getGaid(),
                                    null,
                                    null,
                                    RawURLGetter.getRawURL("other"),
                                    ProtectionServiceImpl.getInstance().getProtectionStatus(),
                                    service != null ? service.getConsentStatus() : null,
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
                                    FeedCookieStore.getFeedRequestIfEnabled(),
                                    FeedCookieStore.getFeedCookieIfValid(),
                                    requestId,
                                    splitId,
                                    recBody,
                                    MeasurementState.isActive() ? 1 : 0,
                                    prefetchId
                            );
                        } else {
                            // 普通请求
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
                                    0,
                                    "",
                                    GaidManager.getGaid(),
                                    null,
                                    null,
                                    RawURLGetter.getRawURL("other"),
                                    ProtectionServiceImpl.getInstance().getProtectionStatus(),
                                    service != null ? service.getConsentStatus() : null,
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
                                    FeedCookieStore.getFeedRequestIfEnabled(),
                                    FeedCookieStore.getFeedCookieIfValid(),
                                    requestId,
                                    splitId,
                                    MeasurementState.isActive() ? 1 : 0,
                                    prefetchId
                            );
                        }

                        // Published before waiting, so other code can see the in-flight task.
                        FeedPreloadState.pendingSplitFetch = task;
                        // A null task skips to the plain break below, which leaves the loop
                        // without a reset.
                        if (task != null) {
                            // Blocks this worker until the request completes. The data-cache
                            // report below runs on both success and failure.
                            task.waitForCompletion();

                            Map<String, String> params = new LinkedHashMap<>();
                            params.put("monitor_scene", "scene_feed_data");
                            params.put("data_preload_type", "normal_preload");
                            DataCacheReporter.report(params);

                            // Errors are not rethrown. With maxSplitCount 2, the attempts at
                            // splitIndex 0 and 1 retry and the attempt at 2 resets and stops,
                            // three attempts in all. isFlagZero stops after the first failure.
                            if (task.hasError()) {
                                int currentSplit = FeedPreloadState.splitIndex;
                                if (IntSettingFlags.isFlagZero || currentSplit >= FeedPreloadState.maxSplitCount) {
                                    FeedPreloadState.reset();
                                    break;
                                }
                                currentSplit++;
                                // splitIndex counts consecutive failures of the current split.
                                FeedPreloadState.splitIndex = currentSplit;
                                // continue restarts at the gate checks, so a retry uses a new
                                // request id.
                                continue;
                            }

                            // cachedItems always holds the latest page, which the next pass reads
                            // for its split id.
                            FeedItemList result = task.getResult();
                            FeedPreloadState.cachedItems = result;

                            boolean gotItems = false;
                            FeedItemList cachedItems = FeedPreloadState.cachedItems;
                            if (cachedItems != null) {
                                Collection items = cachedItems.getItems();
                                if (items != null && !items.isEmpty()) {
                                    gotItems = true;
                                }
                            }

                            // A null or empty page ends the preload through reset.
                            if (!gotItems) {
                                FeedPreloadState.reset();
                                break;
                            }

                            // 有数据，进行处理
                            RequestIdPropagator.propagateRequestId(FeedPreloadState.cachedItems);
                            boolean hasExistingItems = false;
                            FeedItemList feedItems = FeedPreloadState.feedItems;
                            if (feedItems != null) {
                                Collection items = feedItems.getItems();
                                if (items != null && !items.isEmpty()) {
                                    hasExistingItems = true;
                                }
                            }

                            // A non-empty accumulated list absorbs this page's items and takes
                            // over its request id and nextSplitting. Otherwise the page object
                            // itself becomes the accumulated list.
                            if (hasExistingItems) {
                                FeedItemList targetList = FeedPreloadState.feedItems;
                                if (targetList != null) {
                                    List targetItems = targetList.getItems();
                                    if (targetItems != null) {
                                        List cachedItemList = FeedPreloadState.cachedItems.getItems();
                                        // Appending changes the accumulated list's own item list
                                        // in place.
                                        targetItems.addAll(cachedItemList);
                                    }
                                }
                                FeedItemList targetList2 = FeedPreloadState.feedItems;
                                if (targetList2 != null) {
                                    // The accumulated list ends up carrying the request id and
                                    // next split of the latest page.
                                    targetList2.setRequestId(FeedPreloadState.cachedItems != null ? FeedPreloadState.cachedItems.getRequestId() : null);
                                }
                                FeedItemList targetList3 = FeedPreloadState.feedItems;
                                if (targetList3 != null) {
                                    targetList3.nextSplitting = FeedPreloadState.cachedItems != null ? FeedPreloadState.cachedItems.nextSplitting : null;
                                }
                            } else {
                                // The first page becomes the accumulated list itself, so later
                                // pages are appended into that page object.
                                FeedPreloadState.feedItems = FeedPreloadState.cachedItems;
                            }

                            FeedItemList currentCached = FeedPreloadState.cachedItems;
                            Collection cachedList = currentCached != null ? currentCached.getItems() : null;
                            FeedItemList targetFeedItems = FeedPreloadState.feedItems;
                            if (targetFeedItems != null) {
                                targetFeedItems.appendCache = true;
                            }

                            // A waiting latch takes priority: it is counted down and cleared, and
                            // feedItems stays in place for the waiter to read.
                            CountDownLatch latch = FeedPreloadState.latch;
                            if (latch != null) {
                                latch.countDown();
                                FeedPreloadState.latch = null;
                            } else {
                                // Without a latch, the accumulated list goes out in a message with
                                // what 0 and feedItems is cleared, so the next page starts a new
                                // list. With neither latch nor handler, pages keep accumulating.
                                Handler handler = FeedPreloadState.handler;
                                if (handler != null) {
                                    Message msg = handler.obtainMessage(0);
                                    msg.obj = FeedPreloadState.feedItems;
                                    // DeepLinkFlags.reset runs only on the handler path, just
                                    // before the message is sent.
                                    DeepLinkFlags.reset();
                                    handler.sendMessage(msg);
                                    FeedPreloadState.feedItems = null;
                                }
                            }

                            // feedStatus is set to 4 after each delivered page.
                            ServiceHolder.instance.feedStatus = 4;
                            result = FeedPreloadState.cachedItems;
                            List<Aweme> items = result != null ? result.getItems() : null;
                            // The counts and ids below describe only this page, not the
                            // accumulated list.
                            int itemCount = items != null ? items.size() : 0;
                            FeedItemList cached = FeedPreloadState.cachedItems;
                            String responseRequestId = cached != null ? cached.getRequestId() : null;
                            String safeRequestId = responseRequestId != null ? responseRequestId : "";
                            FeedItemList cachedForIds = FeedPreloadState.cachedItems;
                            List<String> awemeIds;
                            Iterable itemNodes;
                            if (cachedForIds != null && (itemNodes = cachedForIds.getItems()) != null) {
                                Collection<String> ids = new ArrayList<String>(
                                        CollectionUtils.sizeHint(itemNodes, 10));
                                // Collects each item's aid in page order for the apply report.
                                for (Aweme aweme : (Iterable<Aweme>) itemNodes) {
                                    ids.add(aweme.aid);
                                }
                                awemeIds = (List<String>)(Object) ids;
                            } else {
                                awemeIds = (List<String>)(Object) EmptyList.INSTANCE;
                            }
                            Boolean hasMoreBoolean = FeedPreloadState.hasMoreFlag;
                            // Repeats the value set at the start of this pass unless the field
                            // changed meanwhile.
                            boolean hasMoreResult = hasMoreBoolean != null ? hasMoreBoolean : true;
                            FeedItemList cachedForHasNext = FeedPreloadState.cachedItems;
                            // True whenever the page names a next split, whatever its remains
                            // count.
                            boolean hasNextPage = cachedForHasNext != null && cachedForHasNext.nextSplitting != null;
                            FeedFetchTracker.reportApplySuccess(
                                    0, itemCount, safeRequestId, awemeIds,
                                    hasMoreResult, hasNextPage,
                                    FeedPreloadState.splitIndex,
                                    System.currentTimeMillis() - startTime,
                                    "OpenFeedPreloadSplit");
                            // A delivered page resets the retry count, so the next split starts
                            // with a full retry budget.
                            FeedPreloadState.splitIndex = 0;

                            if (FeedPreloadState.cachedItems != null && FeedPreloadState.cachedItems.nextSplitting != null) {
                                Long remains = FeedPreloadState.cachedItems.nextSplitting.remains;
                                // Only a remains of exactly 0 ends the loop. A null or any other
                                // value fetches the next split in the same loop.
                                if (remains != null && FeedPreloadState.cachedItems.nextSplitting.remains == 0L) {
                                    FeedPreloadState.reset();
                                    break;
                                }
                                continue;
                            } else {
                                // A page without nextSplitting is the last one.
                                FeedPreloadState.reset();
                                break;
                            }
                        }
                        // A plain break leaves the while loop directly and skips the reset below.
                        break;
                    }
                }
                // Every gate failure ends here: state is reset, which releases any latch waiter,
                // and the loop ends.
                FeedPreloadState.reset();
                break;
            }
        }
        // Callers get Unit rather than the list, which has to be read from FeedPreloadState.
        return Unit.INSTANCE;
    }
}
