/*
 * Serves cached videos to the feed page by page from a list of ids loaded once per session.
 * fetchFeed starts a session when offset is 0 by clearing the shared static lists. preloadIds then
 * queries the database with a filter chain and sort order and publishes the ids in pendingIds.
 * Each page walks pendingIds from the offset, loads each record, decodes its JSON and points share
 * links at the current user. Served ids go into consumedIds and unusable ones into skippedIds, and
 * the page returns in an OfflineFeedItemList with hasMore and a cursor.
 */
package app.feed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.base.share.ShareInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.offline.OfflineFeedItemList;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class OfflineFeedManager {
    /**
     * -1 means no session token yet. fetchFeed sets it to the current time once, and preloadIds
     * publishes its ids only if its token still equals this value.
     */
    public static volatile long loadToken = -1L;
    public static volatile boolean loadFinished;
    public static volatile boolean loading;
    /**
     * Ids already served since the last reset, so no video appears twice in one session.
     */
    public static ArrayList<String> consumedIds = new ArrayList<>();
    public static final Object loadLock = new Object();
    public static final Object feedLock = new Object();
    public static int requestCount;
    public static ArrayList<String> pendingIds = new ArrayList<>();
    public static ArrayList<String> skippedIds = new ArrayList<>();

    public static void preloadIds(long token, ArrayList<String> types, List<? extends TaskFilter> filters,
            Comparator<OfflineAwemeItem> order) {
        // Double-checked: the unlocked test skips the lock once ids exist or loading has finished,
        // and the test under loadLock lets just one thread run the query. A load that finds no ids
        // still sets loadFinished, so the query isn't repeated until reset.
        if (!(!pendingIds.isEmpty() || loadFinished)) {
            synchronized (loadLock) {
                if (pendingIds.isEmpty() && !loadFinished) {
                    loading = true;
                    OfflineCacheSync.recordReuseUsage();
                    if (types == null) {
                        types = OfflineModeHelper.getTypeKeys();
                    }
                    // Filter order: the four fixed filters, then any caller filters, with
                    // TitleFilter always last.
                    ArrayList<TaskFilter> list = new ArrayList<>();
                    list.add(new NonEmptyTextFilter());
                    list.add(new RecentFilter());
                    list.add(new RecentlyAddedFilter());
                    list.add(new TagMatchFilter());
                    if (filters != null) {
                        list.addAll(filters);
                    }
                    list.add(new TitleFilter());
                    if (order == null) {
                        order = TaskOrderComparator.instance;
                    }
                    AwemeDataDaoParams request = new AwemeDataDaoParams(types, 0, 0, 0, null, false, list, order, 124);
                    OfflineResult<LinkedList<OfflineAwemeItem>> response = OfflineVideoDbHelper.queryFeedItems(request);
                    OfflineCacheSync.syncOfflineRecords(response, types);
                    // Code sent in the report: the response code on failure, 2 on success with no
                    // records, and 200 otherwise. For example, a successful query with 3 records
                    // that have ids reports count 3, code 200.
                    int resultCode = !response.success ? response.code
                            : (response.value == null || ((Collection<?>) response.value).isEmpty() ? 2 : 200);
                    ArrayList<String> ids = new ArrayList<>();
                    if (response.success) {
                        Collection<?> values = (Collection<?>) response.value;
                        if (values != null && !values.isEmpty()) {
                            List<OfflineAwemeItem> records = (LinkedList<OfflineAwemeItem>) response.value;
                            if (records != null) {
                                for (OfflineAwemeItem item : records) {
                                    if (item.awemeId != null) {
                                        ids.add(item.awemeId);
                                    }
                                }
                            }
                        }
                    }
                    int count = ids.size();
                    Map<String, String> param = new LinkedHashMap<>();
                    param.put("count", String.valueOf(count));
                    param.put("code", String.valueOf(resultCode));
                    OfflineModeReporter.reportEvent("offline_video_consume", param);
                    ids.size();
                    // If the token no longer matches, the ids are dropped, loadFinished stays
                    // false and the next call queries again.
                    if (token == loadToken) {
                        pendingIds = ids;
                        loading = false;
                        loadFinished = true;
                    }
                }
            }
        }
    }

    /**
     * Starts a new session: clears the id lists, loadFinished and requestCount, and leaves
     * loadToken and loading as they are.
     */
    public static void reset() {
        loadFinished = false;
        pendingIds.clear();
        skippedIds.clear();
        consumedIds.clear();
        requestCount = 0;
    }

    public static OfflineFeedItemList fetchFeed(int pageSize, int offset, ArrayList<String> types,
            List<? extends TaskFilter> filters, Comparator<OfflineAwemeItem> order) {
        OfflineIdCache.instance.ensureIdsLoaded();
        // Offset 0 starts a new session, so the ids are queried again.
        if (offset == 0) {
            reset();
        }
        // A negative offset is read as 0.
        int startIndex = Math.max(offset, 0);
        if (loadToken == -1) {
            loadToken = System.currentTimeMillis();
        }
        preloadIds(loadToken, types, filters, order);
        OfflineFeedItemList emptyResult;
        // An offset exactly at the end of the list returns an empty page. An offset beyond the end
        // falls through and returns an empty page with hasMore false.
        if (startIndex == pendingIds.size()) {
            emptyResult = new OfflineFeedItemList();
            return emptyResult;
        }
        ArrayList<Aweme> list = new ArrayList<>();
        int consumedCount;
        synchronized (feedLock) {
            // A page holds at most 8 videos.
            int count = 8;
            int skipped = 0;
            int fetched = 0;
            while (fetched < count) {
                // skipped counts every index visited, served or not, so the walk moves past
                // records that can't be used. Example: offset 8, 20 ids, and the records at 9 and
                // 12 unusable. Indexes 8 to 17 are visited, 8 videos are served, consumedCount is
                // 18, hasMore is true and the cursor is 17.
                int idx = startIndex + skipped;
                int total = pendingIds.size();
                if (idx < 0 || total <= idx) {
                    break;
                }
                skipped++;
                String id = pendingIds.get(idx);
                OfflineAwemeItem item = OfflineVideoDbHelper.getRecord(id);
                // A record is served only if it exists, has an id and was not served earlier in
                // this session.
                if (item != null && item.awemeId != null && !UrlListUtils.contains(consumedIds, item.awemeId)) {
                    // The JSON is decoded only when the record has no model yet; a record with
                    // neither model nor JSON falls through to skippedIds.
                    if (item.aweme == null && !TextUtils.isEmpty(item.awemeData)) {
                        try {
                            Aweme aweme;
                            String data = item.awemeData;
                            if (data == null || data.length() == 0) {
                                aweme = null;
                            } else {
                                SystemClock.uptimeMillis();
                                aweme = null;
                                try {
                                    aweme = GsonHolder.getInstance().getGson().fromJson(data, Aweme.class);
                                } catch (Throwable ignore) {
                                }
                                SystemClock.uptimeMillis();
                            }
                            item.aweme = aweme;
                            if (aweme != null) {
                                RequestKey k1 = RequestKey.parse(aweme.shareUrl);
                                // Any exception here is caught below and drops the item from
                                // this page.
                                RequestKey k2 = aweme.shareInfo == null ? null : RequestKey.parse(aweme.shareInfo.shareUrl);
                                if (!(k1 == null && k2 == null)) {
                                    IAccountService accountSvc = AccountManager.getAccountService();
                                    // With no account service or no user id, "0" is used as the
                                    // user id.
                                    String uCode = "0";
                                    String uid = "0";
                                    if (accountSvc != null) {
                                        uid = accountSvc.getCurrentUserId();
                                        if (uid == null) {
                                            uid = "0";
                                        }
                                    }
                                    // 非本人缓存的作品，分享链接的 u_code 换成当前用户的
                                    if (!uid.equals(item.profileUserId)) {
                                        // u_code is the user id written in base 23, e.g. "23"
                                        // becomes "10". A non-numeric id throws here, and u_code
                                        // stays "0".
                                        try {
                                            uCode = new BigInteger(uid).toString(23);
                                        } catch (Throwable ignore) {
                                        }
                                        UrlBuilder builder;
                                        if (k1 != null) {
                                            builder = k1.newBuilder();
                                            // Locale.ROOT keeps the lowercasing the same on every
                                            // device locale.
                                            Locale locale = Locale.ROOT;
                                            builder.setQueryParameter("u_code", uCode.toLowerCase(locale));
                                            aweme.shareUrl = builder.build().toString();
                                        }
                                        if (k2 != null) {
                                            ShareInfo shareInfo = aweme.shareInfo;
                                            builder = k2.newBuilder();
                                            Locale locale2 = Locale.ROOT;
                                            builder.setQueryParameter("u_code", uCode.toLowerCase(locale2));
                                            shareInfo.shareUrl = builder.build().toString();
                                        }
                                    }
                                }
                            }
                            if (item.aweme != null) {
                                // Gives the model the usage count, file size and source type for
                                // offline statistics.
                                item.aweme.offlineStatistics = new OfflineStatistics(item.usageCount,
                                        item.videoTotalBytes, item.sourceType);
                            }
                        } catch (Throwable ignoreAll) {
                            // Any failure while decoding or rewriting links drops the model, so
                            // the record is skipped.
                            item.aweme = null;
                        }
                    }
                    Aweme resolved = item.aweme;
                    if (resolved != null) {
                        list.add(resolved);
                        // Marks this video as served so later pages skip it.
                        consumedIds.add(resolved.aid);
                        fetched++;
                        continue;
                    }
                }
                // Unusable ids are recorded once each.
                if (!skippedIds.contains(id)) {
                    skippedIds.add(id);
                }
            }
            consumedCount = startIndex + skipped;
        }
        OfflineFeedItemList feed = new OfflineFeedItemList();
        feed.setItems(list);
        feed.hasMore = consumedCount < pendingIds.size();
        // cursor is the last index visited, one less than consumedCount.
        feed.cursor = consumedCount - 1L;
        Iterable<Aweme> awemes = feed.getItems();
        Collection<String> snapshotIds = new ArrayList<>();
        for (Aweme awemeItem : awemes) {
            String aid = awemeItem.aid;
            if (aid != null) {
                snapshotIds.add(aid);
            }
        }
        return feed;
    }
}
