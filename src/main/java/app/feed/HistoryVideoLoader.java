/*
 * Copies already-downloaded history videos into the offline feed, up to a requested count, and
 * reports the outcome under the "history_video" source. loadHistoryVideos matches home page
 * template cache entries that have status 2 and a file id against the awemes held in
 * OfflineFeedState. It drops ids already pending from three sources, sorts the rest with the
 * caller's comparator and inserts the ready ones into the offline video database. Each inserted
 * aid is also recorded in OfflineAidStore and has its covers cached through OfflineCoverCache.
 */
package app.feed;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HistoryVideoLoader {

    /**
     * Read on every call and cast to Boolean; a non-Boolean value throws ClassCastException before
     * the try block is entered.
     */
    public static final LazyValue enabled = LazyFactory.create(
            StringTable.getArray(821));

    public static void loadHistoryVideos(int maxCount,
                                         Comparator<Aweme> comparator,
                                         boolean fetchCover) {
        // Returning here reports nothing, not even the target count.
        if (!((Boolean) enabled.getValue())) {
            return;
        }

        int loadedCount = 0;
        int produceCode = -1;
        ArrayList<Aweme> candidates;
        ArrayList<String> pendingIds;
        try {
            // The target is reported before any work, even when maxCount is zero or less.
            OfflineModeReporter.setTargetCount("history_video", maxCount);
            if (maxCount > 0) {
                // Only status-2 entries with a file id are kept, and the LinkedHashMap keeps the
                // template cache's iteration order. When the service returns null, cachedMap stays
                // null and no candidate is collected.
                Map<String, VideoFileStatus> templateCache =
                        HomePageServiceImpl.getHomePageService(false).getTemplateCache();
                Map<String, VideoFileStatus> cachedMap = null;
                if (templateCache != null) {
                    cachedMap = new LinkedHashMap<>();
                    for (Map.Entry<String, VideoFileStatus> entry : templateCache.entrySet()) {
                        VideoFileStatus videoStatus = (VideoFileStatus) entry.getValue();
                        if (videoStatus.getStatus() == 2 && videoStatus.getFileId() != null) {
                            cachedMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
                List<Aweme> awemes = (List<Aweme>) OfflineFeedState.offlineAwemes;
                if (awemes != null) {
                    ArrayList<String> entries = new ArrayList<>(CollectionUtils.capacity(awemes, 10));
                    for (Aweme a : awemes) {
                        entries.add("aid:" + a.aid + ", context_level:" + a.contentLevel);
                    }
                }
                pendingIds = new ArrayList<>();
                OfflineIdCache cache = OfflineIdCache.INSTANCE;
                // ensureIdsLoaded runs before cachedIds is read. The three sources are
                // concatenated, so an id may appear more than once; the code below only tests
                // membership.
                cache.ensureIdsLoaded();
                pendingIds.addAll(OfflineIdCache.cachedIds);
                pendingIds.addAll(HomePageServiceImpl.getHomePageService(false).getPendingPageKeys());
                pendingIds.addAll(OfflineFeedManager.pendingIds);
                ArrayList<Aweme> filteredCandidates = new ArrayList<>();
                if (cachedMap == null) {
                    candidates = filteredCandidates;
                } else {
                    candidates = filteredCandidates;
                    if (awemes != null) {
                        for (Aweme aweme : awemes) {
                            String aid = aweme.aid;
                            // A candidate must have a usable file status, must not be pending, and
                            // must pass both the validity check and the content check.
                            if (cachedMap.containsKey(aid)
                                    && !pendingIds.contains(aid)
                                    && OfflineModeHelper.isValidAweme(aweme)
                                    && OfflineModeHelper.isContentAllowed(aweme)) {
                                candidates.add(aweme);
                            }
                        }
                    }
                }
                ArrayList<String> candidatesTail = new ArrayList<>(CollectionUtils.capacity(candidates, 10));
                Iterator<Aweme> it = candidates.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    candidatesTail.add((it.next()).aid);
                }
                // The sort decides which candidates fill the maxCount slots first, because the
                // loop below stops after maxCount insertions.
                Collections.sort(candidates, comparator);
                ArrayList<String> candidatesHead = new ArrayList<>(CollectionUtils.capacity(candidates, 10));
                Iterator<Aweme> it2 = candidates.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    candidatesHead.add((it2.next()).aid);
                }
                // Codes: 101 when no usable cache entry exists, 102 when entries exist but none
                // passes the filters, otherwise -1 until the loop records a failure. Example:
                // three cache entries that are all already pending give 102.
                if (cachedMap != null && !cachedMap.isEmpty()) {
                    if (candidates.isEmpty()) {
                        produceCode = 102;
                    }
                } else {
                    produceCode = 101;
                }
                Iterator<Aweme> iter = candidates.iterator();
                // Failed items do not count toward maxCount, so the loop may walk through every
                // candidate.
                while (iter.hasNext() && loadedCount < maxCount) {
                    Aweme aweme = iter.next();
                    String aid = aweme.aid;
                    VideoFileStatus videoStatus;
                    // Candidates come only from cachedMap, and every value in it has a file id, so
                    // fileId is non-null here.
                    String fileId = (cachedMap == null || (videoStatus = cachedMap.get(aid)) == null) ? null : videoStatus.getFileId();
                    boolean coverFetched = false;
                    if (fetchCover) {
                        coverFetched = OfflineCoverCache.downloadCover(ImageCacheType.VIDEO_COVER, aweme, aweme.aid);
                    }
                    boolean videoReady = false;
                    // With fetchCover set, the video check runs only after the cover is present;
                    // without it, the cover step is skipped.
                    if (coverFetched || !fetchCover) {
                        videoReady = VideoDownloadWaiter.isVideoCached(fileId);
                    }
                    if (videoReady) {
                        boolean isCached = OfflineFeedState.containsId(aid);
                        long totalBytes = -1;
                        VideoFileStatus videoStatus2;
                        // totalBytes stays -1 when no status is available.
                        if (cachedMap != null && (videoStatus2 = cachedMap.get(aid)) != null) {
                            totalBytes = videoStatus2.getTotalBytes();
                        }
                        boolean inserted = OfflineVideoDbHelper.insertFeedRecord(
                                aweme, "history_video", isCached ? 1 : 0, aweme.feedLogPb,
                                aweme.contentLevel, "mdl", fileId, totalBytes,
                                OfflineFeedState.getCacheMap().get(aid));
                        // Only a successful insert records the aid, counts it and caches every
                        // enabled cover type.
                        if (inserted) {
                            OfflineAidStore.addAid(aid, "history_video");
                            loadedCount++;
                            OfflineCoverCache.cacheAwemeCovers(aweme, aid);
                            continue;
                        }
                    }
                    // Any item whose cover, video or insert fails sets 301, and the code stays 301
                    // even if later items succeed.
                    produceCode = 301;
                }
            }
        } catch (Throwable t) {
            // On any throwable, the count reached so far and the current code are still reported.
            try {
                t.getMessage();
            } finally {
                OfflineModeReporter.setSuccessAndProduceCode("history_video", loadedCount, produceCode);
            }
            return;
        }
        if (maxCount > 0) {
            OfflineModeReporter.setSuccessAndProduceCode("history_video", loadedCount, produceCode);
            return;
        }
        // When nothing is requested, success is reported as zero items with code -1.
        OfflineModeReporter.setSuccessAndProduceCode("history_video", 0, -1);
    }
}
