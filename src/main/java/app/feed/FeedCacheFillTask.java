/*
 * Brings the feed video cache in line with the current settings and then refills it, on a
 * background thread. First it migrates the cache version and deletes database rows whose id is
 * missing from getCacheSourceTypes. It then removes cache files that are neither in the kept list
 * nor tied to an in-progress download or a stored pending download. When FeedBoolSettingOne is on,
 * it fetches ads and hands them to DownloadCacheManager along with the free ad slot count. Unless
 * the task is ads-only, it then fills free feed slots: it downloads videos itself when the SimKit
 * cache is not ready, and otherwise re-queues stored MDL downloads and prefetches fresh items. The
 * finally block resets FeedCacheManager.state and starts another run when adsCaching is set.
 */
package app.feed;

import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl;
import com.ss.android.ugc.aweme.player.PlayerFactory;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public final class FeedCacheFillTask implements Runnable {
    /**
     * When true, the whole feed refill stage is skipped, so only cleanup and the ad stage run.
     */
    public boolean ads;
    /**
     * This does not steer the work here. It is only passed back to startCache when a restart is
     * requested in the finally block.
     */
    public boolean foreground;

    public FeedCacheFillTask(boolean isAds, boolean isForeground) {
        ads = isAds;
        foreground = isForeground;
    }

    @Override
    public final void run() {
        try {
            // Migration runs before any row or file is read below.
            FeedCacheMigrator.INSTANCE.migrateCacheVersion();
            ArrayList<String> feedTypes = FeedCacheHelper.getCacheSourceTypes();
            FeedCacheDaoParams cacheQuery = new FeedCacheDaoParams(
                    MutableListUtils.newArrayList("all"), -1, -1, -1,
                    false, 0, 0, 0,
                    false, null, null, false, 16352);
            // The result's data is cast to a VideoCacheItem list. Null or empty data skips the row
            // cleanup.
            ArrayList<VideoCacheItem> feedCacheList = (ArrayList<VideoCacheItem>) FeedCacheHelper.queryCache(cacheQuery).data;
            // Delete stored rows whose id is not in the current list
            if (feedCacheList != null && !feedCacheList.isEmpty()) {
                for (Iterator<VideoCacheItem> iterator = feedCacheList.iterator(); iterator.hasNext(); ) {
                    VideoCacheItem cacheItem = iterator.next();
                    // The row id is tested against the source-type list. Rows with a null or empty
                    // id are never deleted by this loop.
                    if (!CollectionReadUtils.contains((Iterable<String>) feedTypes, cacheItem.id)) {
                        String itemId = cacheItem.id;
                        if (itemId != null && itemId.length() != 0) {
                            FeedCacheDao dao = FeedCacheDatabase.INSTANCE.openDatabase();
                            CacheQuery deleteQuery = new CacheQuery();
                            // sqlEscapeString quotes the id, so a quote inside it stays part of
                            // the literal. Each deletion opens the database and runs in its own
                            // transaction.
                            deleteQuery.where = FeedCacheColumn.COLUMNS_AWEME_ID.key + " = " + DatabaseUtils.sqlEscapeString(itemId);
                            dao.database.runInTransaction(new ActionBindingHandler(deleteQuery, 262));
                        }
                    }
                }
            }
            // Names in this list keep a cache file from deletion as they stand. The preloading
            // feed's ids are added to it.
            ArrayList<String> feedTypeIds = FeedCacheHelper.getCacheSourceTypes();
            feedTypeIds.addAll(PreloadingFeedCacheManager.cacheAwemeIds);
            ArrayList<String> activeIds = new ArrayList<>();
            ArrayList<String> downloadingIds = new ArrayList<>();
            // activeIds collects the base file names of videos still in flight. It starts with
            // tasks that DownloadCacheManager reports as downloading, then adds stored pending ids
            // resolved to file names below.
            Iterator<Map.Entry<String, VideoDownloadInfo>> downloadIterator = DownloadCacheManager.downloadTasks.entrySet().iterator();
            while (downloadIterator.hasNext()) {
                Map.Entry<String, VideoDownloadInfo> downloadEntry = downloadIterator.next();
                if (DownloadCacheManager.isDownloading(downloadEntry.getValue())) {
                    String fileName = downloadEntry.getValue().videoFileName;
                    if (fileName != null) {
                        downloadingIds.add(fileName);
                    }
                }
            }
            activeIds.addAll(downloadingIds);
            // Stored "mdl_downloading" ids are always included. "ads_downloading" ids are added
            // only when FeedBoolSettingOne is on.
            Iterable<String> allPendingIds = CollectionReadUtils.plus(
                    FeedCacheUtils.splitToList(FeedCacheHelper.readStoredIds("mdl_downloading")),
                    !FeedBoolSettingOne.getValue() ? EmptyList.INSTANCE : FeedCacheUtils.splitToList(FeedCacheHelper.readStoredIds("ads_downloading")));
            // Each pending id is looked up in the database. Ids with no row, or a row without a
            // file name, add nothing.
            Iterator<String> pendingIdIterator = allPendingIds.iterator();
            while (pendingIdIterator.hasNext()) {
                String pendingId = pendingIdIterator.next();
                VideoCacheItem pendingItem = FeedCacheHelper.queryByAwemeId(pendingId);
                if (pendingItem != null) {
                    String downloadFileName = pendingItem.videoFileName;
                    if (downloadFileName != null) {
                        activeIds.add(downloadFileName);
                    }
                }
            }
            // Remove cache files that are neither kept nor still downloading
            String feedCacheDir = FeedCacheUtils.ensureFeedCacheDir();
            // A file whose full name is in feedTypeIds is kept. Otherwise its extension is cut at
            // the last dot and the file is kept only if that base name is active. For example,
            // "abc.mp4" survives while "abc" is downloading, but is deleted along with its covers
            // when nothing active matches.
            if (feedCacheDir != null) {
                File cacheDir = new File(feedCacheDir);
                if (cacheDir.exists()) {
                    File[] cachedFiles = cacheDir.listFiles();
                    if (cachedFiles != null && cachedFiles.length != 0) {
                        Collection<Unit> removedFiles = new ArrayList<>(cachedFiles.length);
                        for (File cachedFile : cachedFiles) {
                            String fileName = cachedFile.getName();
                            if (fileName != null && fileName.length() != 0) {
                                if (!feedTypeIds.contains(fileName)) {
                                    int dotIndex = StringSearchKt.lastIndexOfString((CharSequence) fileName, ".");
                                    // lastIndexOfString returns -1 for a name without a dot, so
                                    // the whole name is then used as the base.
                                    String baseName = dotIndex == -1 ? fileName : fileName.substring(0, dotIndex);
                                    if (!activeIds.contains(baseName)) {
                                        cachedFile.delete();
                                        CoverFileCache.deleteCovers(fileName);
                                    }
                                }
                            } else {
                                // Files with a null or empty name are deleted without any check.
                                cachedFile.delete();
                                CoverFileCache.deleteCovers(fileName);
                            }
                            removedFiles.add(Unit.INSTANCE);
                        }
                    }
                }
            }
            // Stays 0 unless FeedBoolSettingOne is on; it is the slot count handed to the ad
            // prefetch.
            int adCacheCount = 0;
            // The ad stage records the current time under lastTime on each run and preloads
            // pending videos before counting ad slots.
            if (FeedBoolSettingOne.getValue()) {
                FeedCacheManager.getKeva().storeLong("lastTime", System.currentTimeMillis());
                VideoCacheManager.preloadPendingVideos();
                if (FeedBoolSettingOne.getValue()) {
                    int maxAdCache = ((Number) FeedLazySettingEight.lazyValue.getValue()).intValue();
                    // Free ad slots are the configured limit minus the ads_download items
                    // reuseCacheItems reports. For example, a limit of 5 with 3 reused gives
                    // adCacheCount 2.
                    adCacheCount = maxAdCache - FeedCacheHelper.INSTANCE.reuseCacheItems(MutableListUtils.newArrayList("ads_download"), maxAdCache, true, new ArrayList<String>());
                }
                // This stays an empty list unless the request block below runs. There it becomes
                // the fetched list, or null when the fetch returns nothing or throws.
                FeedItemList adsFeedList = new FeedItemList();
                if (FeedBoolSettingOne.getValue()) {
                    Map<String, String> reportMap = new LinkedHashMap<>();
                    reportMap.put("is_success", "1");
                    reportMap.put("request_for_ad", "true");
                    FeedCacheManager.logCacheEvent("cache_feed_request", reportMap);
                    adsFeedList = null;
                    FeedItemList fetchedAdsFeed = null;
                    Integer errorCode = null;
                    // cacheNum stays -1 when the fetch returns null or has no aweme list, so a
                    // reported cache_num of -1 differs from a real 0.
                    int cacheNum = -1;
                    String errorMsg = "";
                    try {
                        fetchedAdsFeed = FeedCacheUtils.fetchTopFeedAds();
                        if (fetchedAdsFeed != null) {
                            // requestForAds is marked on the fetched list before it reaches
                            // prefetchFeed.
                            fetchedAdsFeed.requestForAds = true;
                        } else {
                            fetchedAdsFeed = null;
                        }
                        adsFeedList = fetchedAdsFeed;
                        if (fetchedAdsFeed != null) {
                            List<Aweme> adsList = adsFeedList.getAwemeList();
                            if (adsList != null) {
                                cacheNum = adsList.size();
                            }
                        }
                    } catch (Throwable adError) {
                        // Any throwable from the fetch becomes a code and a message for the
                        // response event. adsFeedList stays null and nothing is rethrown.
                        errorCode = RequestErrorCodes.codeOf(adError, null);
                        errorMsg = String.valueOf(adError.getMessage());
                    }
                    Map<String, String> resultMap = new LinkedHashMap<>();
                    if (errorCode == null) {
                        resultMap.put("request_for_ad", "true");
                        resultMap.put("is_success", "1");
                        resultMap.put("cache_num", String.valueOf(cacheNum));
                    } else {
                        resultMap.put("request_for_ad", "true");
                        resultMap.put("is_success", "0");
                        resultMap.put("errorCode", String.valueOf(errorCode.intValue()));
                        resultMap.put("error_msg", errorMsg);
                    }
                    FeedCacheManager.logCacheEvent("cache_feed_request_response", resultMap);
                }
                if (FeedBoolSettingOne.getValue()) {
                    // prefetchFeed receives the fetched list, possibly null, together with the
                    // slot count computed above.
                    DownloadCacheManager.INSTANCE.prefetchFeed(adsFeedList, adCacheCount);
                }
                FeedCacheUtils.executeAsync(60000L, StringTable.get(405));
            }
            // This is the feed stage, run only for non-ad tasks. Which branch runs depends on
            // whether the SimKit cache is ready.
            if (!ads) {
                if (!CacheConfig.isSimkitCacheReady()) {
                    VideoCacheManager.preloadPendingVideos();
                    // Nothing is fetched when the free slot count is zero or negative.
                    int slotsLeft = FeedCacheManager.pruneCacheAndCount();
                    if (slotsLeft > 0) {
                        FeedItemList fetchedFeed = FeedCacheManager.cacheFeedItems(slotsLeft);
                        // This holds the aids chosen in this run. It prevents duplicates within
                        // the fetched page and limits the download loop below to those items.
                        ArrayList<String> cachedItemTags = new ArrayList<>();
                        if (fetchedFeed != null) {
                            Collection<Aweme> feedItemsList = fetchedFeed.getItems();
                            if (feedItemsList != null && !feedItemsList.isEmpty()) {
                                int slotCount = 0;
                                for (Iterator<Aweme> feedIterator = fetchedFeed.getItems().iterator(); feedIterator.hasNext(); ) {
                                    Aweme currentAweme = feedIterator.next();
                                    // At most slotsLeft new rows are inserted, and items that
                                    // already have a row use no slot. For example, slotsLeft 3
                                    // with a page whose first item is already stored inserts the
                                    // second, third and fourth items.
                                    if (slotCount >= slotsLeft) {
                                        break;
                                    }
                                    if (!FeedCacheHelper.hasAwemeId(currentAweme.aid) && !cachedItemTags.contains(currentAweme.aid)) {
                                        LogPbBean logPb = fetchedFeed.logPb;
                                        // The new item is of type feed_cache, stamped with the
                                        // current time, and carries the page's imprId (null when
                                        // logPb is absent).
                                        FeedCacheHelper.checkItemExists(new VideoCacheItem(currentAweme.aid, currentAweme, System.currentTimeMillis(), "feed_cache", logPb != null ? logPb.imprId : null));
                                        cachedItemTags.add(currentAweme.aid);
                                        slotCount++;
                                    }
                                }
                            }
                            Collection<Aweme> videoItems = fetchedFeed.getItems();
                            if (videoItems != null && !videoItems.isEmpty()) {
                                Iterator<Aweme> videoIterator = fetchedFeed.getItems().iterator();
                                while (videoIterator.hasNext()) {
                                    Aweme videoAweme = videoIterator.next();
                                    // Only items inserted above that have a video object are
                                    // downloaded.
                                    if (cachedItemTags.contains(videoAweme.aid) && videoAweme.aid != null && videoAweme.video != null) {
                                        Video video = videoAweme.video;
                                        if (video != null) {
                                            UrlModel playAddr = video.getPlayAddr();
                                            if (playAddr != null) {
                                                List<String> urlList = playAddr.urlList;
                                                if (urlList != null) {
                                                    // The play URL list is normalized before a URL is
                                                    // chosen from it.
                                                    CollectionReadUtils.normalize(urlList);
                                                }
                                            }
                                        }
                                        String videoUrl;
                                        // SimKit's play URL is used when the player gate is not
                                        // ready or PlayerFlags.isActive is set, and the settings
                                        // allow SimKit URLs (always, or when SimKit is ready).
                                        // Otherwise the first play address is used.
                                        if ((!PlayerGate.isReady() || PlayerFlags.isActive)
                                                && (PlayUrlSettings.useSimKitUrl()
                                                || (PlayUrlSettings.useSimKitUrlIfReady() && SimKitState.isReady()))) {
                                            videoUrl = SimKitServiceLocator.getService().getPlayUrl(PlayerFactory.createPlayer(videoAweme, new LinkedHashMap<String, String>(), null));
                                        } else {
                                            // Fall back to the first play address
                                            Video fallbackVideo = videoAweme.video;
                                            if (fallbackVideo != null && fallbackVideo.getPlayAddr() != null
                                                    && fallbackVideo.getPlayAddr().urlList != null
                                                    && fallbackVideo.getPlayAddr().urlList.size() > 0) {
                                                videoUrl = fallbackVideo.getPlayAddr().urlList.get(0);
                                            } else {
                                                videoUrl = null;
                                            }
                                        }
                                        // Items without a URL or an aid are skipped without any
                                        // event.
                                        if (videoUrl != null && videoUrl.length() != 0 && !TextUtils.isEmpty(videoAweme.aid)) {
                                            Map<String, String> connectData = new LinkedHashMap<>();
                                            connectData.put("is_success", "1");
                                            connectData.put("scene", "mp4_download");
                                            FeedCacheManager.logCacheEvent("cache_video_request", connectData);
                                            ApiCallResponse videoResponse = null;
                                            try {
                                                videoResponse = FeedCacheUtils.downloadVideo(videoUrl);
                                            } catch (Throwable downloadError) {
                                                Map<String, String> errorResult = new LinkedHashMap<>();
                                                errorResult.put("is_success", "0");
                                                errorResult.put("errorCode", String.valueOf(RequestErrorCodes.codeOf(downloadError, null)));
                                                errorResult.put("scene", "mp4_download");
                                                FeedCacheManager.logCacheEvent("cache_video_request_response", errorResult);
                                                // A thrown request is logged with its error code,
                                                // and the loop moves on to the next item.
                                                continue;
                                            }
                                            if (videoResponse == null) {
                                                Map<String, String> errorResult = new LinkedHashMap<>();
                                                errorResult.put("is_success", "0");
                                                // A null response is logged with errorCode 2.
                                                errorResult.put("errorCode", "2");
                                                errorResult.put("scene", "mp4_download");
                                                FeedCacheManager.logCacheEvent("cache_video_request_response", errorResult);
                                            } else {
                                                boolean downloadSuccess = false;
                                                if (videoAweme.aid != null) {
                                                    try {
                                                        String tempPath = FeedCacheUtils.getFeedCacheFilePath("temp");
                                                        if (tempPath != null) {
                                                            String finalPath = FeedCacheUtils.getFeedCacheFilePath(videoAweme.aid);
                                                            // When the response is not successful or has no
                                                            // body, nothing is written, no response event is
                                                            // logged, and downloadSuccess stays false.
                                                            if (finalPath != null && videoResponse.raw.isSuccessful() && videoResponse.body != null) {
                                                                // Up to three attempts to write the video file
                                                                int fileRetry = 0;
                                                                // fileRetry counts failed writes. The loop ends on
                                                                // the first success or once fileRetry reaches 3. For
                                                                // example, failures on the first two attempts and
                                                                // success on the third log one success event.
                                                                while (true) {
                                                                    int fileRetryCount = fileRetry + 1;
                                                                    if (fileRetry >= 3) {
                                                                        break;
                                                                    }
                                                                    if (FeedCacheUtils.downloadToFile(videoResponse, finalPath, tempPath)) {
                                                                        Map<String, String> fileResult = new LinkedHashMap<>();
                                                                        fileResult.put("is_success", "1");
                                                                        fileResult.put("video_size", String.valueOf(FeedCacheUtils.getContentLength(videoResponse)));
                                                                        Video vid = videoAweme.video;
                                                                        fileResult.put("video_duration", String.valueOf(vid != null ? Integer.valueOf(vid.videoLength) : null));
                                                                        fileResult.put("scene", "mp4_download");
                                                                        FeedCacheManager.logCacheEvent("cache_video_request_response", fileResult);
                                                                        downloadSuccess = true;
                                                                        break;
                                                                    } else {
                                                                        fileRetry = fileRetryCount;
                                                                    }
                                                                }
                                                                // errorCode 200 is logged when all three writes
                                                                // failed.
                                                                if (!downloadSuccess) {
                                                                    Map<String, String> fileResult = new LinkedHashMap<>();
                                                                    fileResult.put("is_success", "0");
                                                                    fileResult.put("errorCode", "200");
                                                                    fileResult.put("scene", "mp4_download");
                                                                    FeedCacheManager.logCacheEvent("cache_video_request_response", fileResult);
                                                                }
                                                            }
                                                        }
                                                    } catch (Throwable error) {
                                                        // A throwable from path lookup or writing is logged
                                                        // with errorCode -1 and not rethrown.
                                                        Map<String, String> fileResult = new LinkedHashMap<>();
                                                        fileResult.put("is_success", "0");
                                                        fileResult.put("errorCode", "-1");
                                                        fileResult.put("scene", "mp4_download");
                                                        FeedCacheManager.logCacheEvent("cache_video_request_response", fileResult);
                                                    }
                                                    // Only after a successful write is the row updated
                                                    // in a transaction, the aid stored under feed_cache,
                                                    // and the covers downloaded.
                                                    if (downloadSuccess) {
                                                        FeedCacheDatabase.INSTANCE.openDatabase().database.runInTransaction(new HasVideoUpdater(videoAweme.aid));
                                                        FeedCacheHelper.addStoredId(videoAweme.aid, "feed_cache");
                                                        CoverFileCache.downloadCovers(videoAweme);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The MDL cache is saved whenever isCachingAllowed is false.
                    if (!FeedCacheManager.isCachingAllowed()) {
                        MdlCacheManager.saveMdlCache();
                    }
                } else {
                    // This SimKit branch leaves downloading to DownloadCacheManager and only
                    // decides how many slots go to stored downloads and how many to fresh items.
                    VideoCacheManager.preloadPendingVideos();
                    int slotsLeft = FeedCacheManager.pruneCacheAndCount();
                    int mdlFetchCount = 0;
                    // Stored MDL downloads are re-queued only when KeptDownloadRequeueExperiment is enabled, the
                    // SimKit cache is ready and free slots remain.
                    if ((Boolean) KeptDownloadRequeueExperiment.isEnabled.getValue() && CacheConfig.isSimkitCacheReady() && slotsLeft > 0) {
                        ArrayList<String> mdlDownloadingFilter = MutableListUtils.newArrayList("mdl_downloading");
                        ArrayList<String> protectedIds = PreloadingFeedCacheManager.cacheAwemeIds;
                        ArrayList<VideoCacheItem> mdlDownloadItems = (ArrayList<VideoCacheItem>) FeedCacheHelper.queryCache(new FeedCacheDaoParams(mdlDownloadingFilter, 0, 0, -1, true, 0, 0, 0, false, null, protectedIds, true, 8064)).data;
                        if (mdlDownloadItems != null) {
                            for (Iterator<VideoCacheItem> mdlIterator = mdlDownloadItems.iterator(); mdlIterator.hasNext(); ) {
                                VideoCacheItem mdlItem = mdlIterator.next();
                                // Re-queuing stops once mdlFetchCount reaches slotsLeft.
                                if (slotsLeft <= mdlFetchCount) {
                                    break;
                                }
                                String mdlAwemeId = mdlItem.id;
                                // A stored item is re-queued only if it is not already a download
                                // task and its video file exists. For example, slotsLeft 4 with 3
                                // items re-queued leaves 1 slot for the fresh fetch.
                                if (mdlAwemeId != null && mdlAwemeId.length() != 0 && !DownloadCacheManager.downloadTasks.containsKey(mdlAwemeId) && FeedCacheUtils.fileExists(mdlItem.videoFilePath)) {
                                    Aweme mdlAwemeItem = mdlItem.getAweme();
                                    if (mdlAwemeItem != null) {
                                        DownloadCacheManager downloadMgr = DownloadCacheManager.INSTANCE;
                                        downloadMgr.addDownloadTask(mdlAwemeId, mdlAwemeItem, mdlItem.videoFileId, true, false);
                                        mdlFetchCount++;
                                    }
                                }
                            }
                        }
                    }
                    int remainingSlots = slotsLeft - mdlFetchCount;
                    // cacheFeedItems returns null for a count of zero or less, and prefetchFeed
                    // then receives that null.
                    FeedItemList freshFeedList = FeedCacheManager.cacheFeedItems(remainingSlots);
                    DownloadCacheManager.INSTANCE.prefetchFeed(freshFeedList, remainingSlots);
                    if (!FeedCacheManager.isCachingAllowed()) {
                        MdlCacheManager.saveMdlCache();
                    }
                    FeedCacheUtils.executeAsync(60000L, StringTable.get(406));
                }
            }
        } finally {
            // The state is reset even when a step throws, so startCache can launch a new task
            // afterwards.
            FeedCacheManager.state = CachingMode.NOT_CACHING;
            if (FeedCacheManager.adsCaching) {
                // The restart uses this task's foreground value and isAds false, so it runs the
                // feed stage.
                FeedCacheManager.startCache(foreground, false);
            }
            OfflineModeServiceImpl.getInstance().syncOfflineData();
        }
    }
}
