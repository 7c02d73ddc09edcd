/*
 * Tracks video cache downloads keyed by aweme id in a process-wide concurrent map. Starting a
 * download records a VideoDownloadInfo in the downloading state, stores the id under
 * "mdl_downloading" or "ads_downloading", schedules a CacheTask after three times the timeout and
 * reports "cache_video_request". finishDownload later removes the entry, moves the finished file
 * to the feed cache path, updates or creates the stored VideoCacheItem, stores the id under
 * "mdl_download" or "ads_download" and reports "cache_video_request_response". The player source
 * manager and its listener are created lazily and then reused.
 */
package app.feed;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList;
import com.ss.android.ugc.aweme.player.PlayerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// 缓存视频下载任务中心
public final class DownloadCacheManager {
    public static final DownloadCacheManager INSTANCE = new DownloadCacheManager();

    /**
     * Keyed by aweme id; an id present here counts as already requested, so both start methods
     * skip it.
     */
    public static final ConcurrentHashMap<String, VideoDownloadInfo> downloadTasks = new ConcurrentHashMap<>();

    public static TaggedPreloader playerCache;

    public static PreloadListener cacheConfig;

    /**
     * The first argument is the aweme id, z marks a resumed request (scene
     * "mdl_downloading_resume") and z2 an ad request; unlike addDownloadTask, no source is
     * registered with the player cache.
     */
    public static void startDownload(String str, Aweme aweme, String str2, boolean z, boolean z2) {
        if (!downloadTasks.containsKey(str)) {
            String str3 = "mdl_download";
            String str5 = z2 ? "ads_downloading" : "mdl_downloading";
            if (z) {
                str3 = "mdl_downloading_resume";
            }
            downloadTasks.put(str, new VideoDownloadInfo(str, VideoCacheDownloadStatus.MDL_DOWNLOADING, str3, aweme, str2, System.currentTimeMillis(), z2));
            FeedCacheHelper.addStoredId(str, str5);
            // With the default 15000 ms timeout the task is scheduled after 45000 ms.
            long j = 3 * getTimeoutMillis();
            CacheTask task = new CacheTask(str, 4);
            FeedCacheUtils.executeAsync(j, task);
            Map<String, String> goexetr = new LinkedHashMap<>();
            goexetr.put("is_success", "1");
            goexetr.put("scene", str3);
            goexetr.put("request_for_ad", str5.equals("ads_downloading") ? "true" : "false");
            String eventName = "cache_video_request";
            reportEvent(eventName, goexetr);
        }
    }

    public static void reportEvent(String eventName, Map<String, String> params) {
        // Adds to the caller's map, so it must be mutable; every event gets the current foreground
        // flag.
        params.put("is_foreground", FeedCacheManager.foreground ? "1" : "0");
        FeedCacheUtils.reportEvent(eventName, params);
    }

    /**
     * TIMEOUT still counts as downloading, so a download that finishes late is still accepted and
     * reported with code 201.
     */
    public static boolean isDownloading(VideoDownloadInfo videoDownloadInfo) {
        if (videoDownloadInfo.status == VideoCacheDownloadStatus.MDL_DOWNLOADING || videoDownloadInfo.status == VideoCacheDownloadStatus.TIMEOUT) {
            return true;
        }
        return false;
    }

    /**
     * Iterates a live view of the concurrent map, so entries added or removed meanwhile may or may
     * not appear.
     */
    public static ArrayList<String> getNonAdDownloadingIds() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (Map.Entry<String, VideoDownloadInfo> entry : downloadTasks.entrySet()) {
            if (isDownloading(entry.getValue()) && !entry.getValue().isAd) {
                arrayList.add(entry.getKey());
            }
        }
        return arrayList;
    }

    /**
     * The first argument is the aweme id; the second is the file name handed to
     * FeedCacheUtils.getMdlFilePath.
     */
    public static void finishDownload(String str, String str2) {
        VideoDownloadInfo videoDownloadInfo = downloadTasks.get(str);
        if (videoDownloadInfo != null) {
            // Removing the entry first means a repeated call for the same id finds nothing and
            // returns without reporting.
            downloadTasks.remove(str);
            String str3 = videoDownloadInfo.isAd ? "ads_download" : "mdl_download";
            // An id already listed as completed for this kind, ad or not, is reported as a
            // duplicate with code 10 and skips the move below.
            boolean z = FeedCacheUtils.splitToList(FeedCacheHelper.readStoredIds(str3)).contains(str);
            if (z) {
                Map<String, String> duplicatedParams = new LinkedHashMap<>();
                duplicatedParams.put("is_success", "0");
                duplicatedParams.put("errorCode", "10");
                duplicatedParams.put("scene", videoDownloadInfo.scene);
                duplicatedParams.put("error_msg", "duplicated aweme");
                duplicatedParams.put("is_ad", String.valueOf(videoDownloadInfo.isAd));
                duplicatedParams.put("request_for_ad", str3.equals("ads_download") ? "true" : "false");
                reportEvent("cache_video_request_response", duplicatedParams);
            }
            // A status other than downloading or timeout ends the call without any further report.
            if ((videoDownloadInfo.status == VideoCacheDownloadStatus.MDL_DOWNLOADING || videoDownloadInfo.status == VideoCacheDownloadStatus.TIMEOUT) && !z) {
                // 超时后才完成的下载上报 201
                int errorCode = 200;
                if (videoDownloadInfo.status == VideoCacheDownloadStatus.TIMEOUT) {
                    errorCode = 201;
                }
                videoDownloadInfo.status = VideoCacheDownloadStatus.MDL_DOWNLOADED;
                videoDownloadInfo.progress = 1.0d;
                VideoCacheItem queryByAwemeId = FeedCacheHelper.queryByAwemeId(str);
                // The non-ad downloading marker is always cleared here; the ad marker only when
                // FeedBoolSettingOne is on.
                FeedCacheHelper.removeStoredId(str, "mdl_downloading");
                if (FeedBoolSettingOne.getValue()) {
                    FeedCacheHelper.removeStoredId(str, "ads_downloading");
                }
                // Collects diagnostics for the failure report: item missing, aweme present, then
                // source path empty and target path empty; for example "check_data, true, true,
                // false, false" means a new item was built and both paths were set but the rename
                // failed.
                String errorMsg = "check_data, " + (queryByAwemeId == null) + ", " + (videoDownloadInfo.aweme != null) + ", ";
                // Only when nothing is stored yet is the file path derived from the second
                // argument; otherwise the path already on the info is used.
                if (queryByAwemeId == null && videoDownloadInfo.aweme != null) {
                    videoDownloadInfo.videoFileName = str2;
                    videoDownloadInfo.videoFilePath = FeedCacheUtils.getMdlFilePath(str2);
                    queryByAwemeId = new VideoCacheItem(videoDownloadInfo.aweme.aid, videoDownloadInfo.aweme, System.currentTimeMillis(), false, str3, videoDownloadInfo.videoUrl, 0, null, null, videoDownloadInfo.videoFileName, videoDownloadInfo.videoFilePath, videoDownloadInfo.progress, FeedCacheUtils.getTopFeedTimestamp(videoDownloadInfo.aweme));
                }
                if (queryByAwemeId != null) {
                    String str14 = videoDownloadInfo.videoFilePath;
                    String str15 = FeedCacheUtils.getFeedCacheFilePath(str);
                    boolean fromEmpty = str14 == null || str14.length() == 0;
                    boolean tarEmpty = str15 == null || str15.length() == 0;
                    errorMsg = errorMsg + fromEmpty + ", " + tarEmpty;
                    boolean z2 = false;
                    // A null path makes new File throw, which is caught and leaves z2 false;
                    // renameTo returns false instead of throwing when the move fails.
                    try {
                        File fromFile = new File(str14);
                        File tarFile = new File(str15);
                        z2 = fromFile.renameTo(tarFile);
                    } catch (Exception ignored) {
                    }
                    // Success needs both paths non-empty and the rename done; the stored item then
                    // points at the feed cache path, with the aweme id as its file name.
                    if (!fromEmpty && !tarEmpty && z2) {
                        queryByAwemeId.hasVideo = true;
                        queryByAwemeId.videoDownloadProgress = 1.0d;
                        queryByAwemeId.source = str3;
                        queryByAwemeId.videoFileName = str;
                        queryByAwemeId.videoFilePath = str15;
                        FeedCacheHelper.checkItemExists(queryByAwemeId);
                        // Recording the id under the completed key is what makes a later download
                        // of the same id take the duplicate branch when it finishes.
                        FeedCacheHelper.addStoredId(str, str3);
                        CoverFileCache.downloadCovers(videoDownloadInfo.aweme);
                        Map<String, String> successParams = new LinkedHashMap<>();
                        successParams.put("is_success", "1");
                        successParams.put("errorCode", String.valueOf(errorCode));
                        successParams.put("scene", videoDownloadInfo.scene);
                        successParams.put("is_ad", String.valueOf(videoDownloadInfo.isAd));
                        successParams.put("request_for_ad", str3.equals("ads_download") ? "true" : "false");
                        reportEvent("cache_video_request_response", successParams);
                        return;
                    }
                }
                // Reached when no item could be found or built, or when the move did not succeed;
                // the code stays 200 or 201 and error_msg carries the flags.
                Map<String, String> failParams = new LinkedHashMap<>();
                failParams.put("is_success", "0");
                failParams.put("errorCode", String.valueOf(errorCode));
                failParams.put("scene", videoDownloadInfo.scene);
                failParams.put("error_msg", errorMsg);
                failParams.put("is_ad", String.valueOf(videoDownloadInfo.isAd));
                failParams.put("request_for_ad", str3.equals("ads_download") ? "true" : "false");
                reportEvent("cache_video_request_response", failParams);
            }
        }
    }

    /**
     * Queues up to prefetchCount items, counting only ids not already cached; for example with
     * limit 2 and items [A cached, B, C, D], B and C are queued and the loop returns at D.
     */
    public final void prefetchFeed(FeedItemList feedItemList, int prefetchCount) {
        if (prefetchCount > 0 && feedItemList != null) {
            Collection items = feedItemList.getItems();
            int count = 0;
            if (items != null && !items.isEmpty()) {
                for (Aweme aweme : feedItemList.getItems()) {
                    if (count < prefetchCount) {
                        LogPbBean logPbBean = feedItemList.logPb;
                        // Every item from one list gets the same imprId from that list's logPb.
                        final String logPbStr = logPbBean != null ? logPbBean.imprId : null;
                        String aid = aweme.aid;
                        if (!FeedCacheHelper.hasAwemeId(aid)) {
                            addDownloadTask(aid, aweme, logPbStr, false, feedItemList.requestForAds);
                            count++;
                        }
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Registers the player source on every call, even for ids already tracked, before the
     * duplicate check; the remaining steps mirror startDownload.
     */
    public final void addDownloadTask(String awemeId, Aweme aweme, String logPbStr, boolean z, boolean isRequestForAds) {
        PlayItem request = PlayerFactory.createPlayer(aweme, new LinkedHashMap<>(), null);
        String dir = FeedCacheUtils.getFeedCacheDirPath();
        TaggedPreloader playerCache = getPlayerCache();
        if (playerCache != null) {
            playerCache.registerSource(request, dir);
        }
        if (!downloadTasks.containsKey(awemeId)) {
            String model = z ? "mdl_downloading_resume" : "mdl_download";
            downloadTasks.put(awemeId, new VideoDownloadInfo(awemeId, VideoCacheDownloadStatus.MDL_DOWNLOADING, model, aweme, logPbStr, System.currentTimeMillis(), isRequestForAds));
            String value = isRequestForAds ? "ads_downloading" : "mdl_downloading";
            FeedCacheHelper.addStoredId(awemeId, value);
            long j = 3 * getTimeoutMillis();
            CacheTask task = new CacheTask(awemeId, 4);
            FeedCacheUtils.executeAsync(j, task);
            Map<String, String> goexetr = new LinkedHashMap<>();
            goexetr.put("is_success", "1");
            goexetr.put("scene", model);
            goexetr.put("request_for_ad", value.equals("ads_downloading") ? "true" : "false");
            String eventName = "cache_video_request";
            reportEvent(eventName, goexetr);
        }
    }

    /**
     * The setting is read as an int; negative values fall back to 15000 ms, while zero is kept and
     * gives a zero delay.
     */
    public static long getTimeoutMillis() {
        long timeout = ((Number) FeedLazySettingFour.lazyValue.getValue()).intValue();
        return timeout < 0L ? 15000L : timeout;
    }

    /**
     * Caches the manager in a static field, so the listener from getCacheConfig is added only when
     * the manager is first fetched.
     */
    private synchronized TaggedPreloader getPlayerCache() {
        if (playerCache == null) {
            TaggedPreloader sourceManager = SimKitServiceLocator.getService().getPlaySourceManager();
            sourceManager.addListener(INSTANCE.getCacheConfig());
            playerCache = sourceManager;
        }
        return playerCache;
    }

    /**
     * Lazily creates one FeedEventReporter that is shared as the preload listener.
     */
    private synchronized PreloadListener getCacheConfig() {
        if (cacheConfig == null) {
            cacheConfig = new FeedEventReporter();
        }
        return cacheConfig;
    }
}
