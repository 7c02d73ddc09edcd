/*
 * Finds users for the mention picker. searchMentions serves a query from a static per-query cache
 * or from the mention API, pages by offset and tags each result with ContinueTag or EndTag. An
 * empty query is sent to fetchDefaultMentions, which merges the default and recent contact lists
 * with duplicate users removed. Both methods block on each request's await. The cache and
 * totalCounts maps are static, shared by every instance, and cacheResults is the only code that
 * writes cache, holding its lock while it does.
 */
package app.feed;

import com.ss.android.ugc.aweme.comment.api.MentionApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

public final class MentionSearchRepository {
    /**
     * Maps a query to the items loaded so far, in page order; the default list is kept under the
     * empty query key.
     */
    public static Map<String, List<CommentMentionItem>> cache = new LinkedHashMap();
    public static Map<String, Long> totalCounts = new LinkedHashMap();
    public final MentionApi mentionApi = (MentionApi) CommentLazyHolder.lazyValue.getValue();

    /**
     * The first page for a query is stored as the given list; later pages are appended only when
     * offset is at or past the cached size, so a repeated page is not added twice. Example: with
     * 20 items cached, offset 20 appends and offset 0 is ignored.
     */
    public static void cacheResults(String query, long offset, List<CommentMentionItem> list) {
        synchronized (cache) {
            List cached = (List) cache.get(query);
            if (cached == null) {
                cache.put(query, list);
            } else if (offset >= ((long) cached.size())) {
                cached.addAll(list);
            }
        }
    }

    public final Pair<List<CommentMentionItem>, BaseTag> searchMentions(String query, boolean shouldFetchMore, long offset) throws InterruptedException {
        if (query == null || query.length() == 0) {
            return fetchDefaultMentions(false);
        }
        List<CommentMentionItem> cached = (List) cache.get(query);
        Long knownCount = (Long) totalCounts.get(query);
        // A fetch-more call stops without a request once offset reaches the known total; a
        // first-page call returns the cached list when there is one.
        if (shouldFetchMore) {
            if (knownCount != null && offset >= knownCount) {
                return new Pair(EmptyList.INSTANCE, EndTag.INSTANCE);
            }
        } else if (cached != null) {
            return new Pair(cached, ContinueTag.INSTANCE);
        }
        // Requests 20 items when fetching more and 18 for a first page, starting at offset.
        TaskExecutor<DiscoverUserListResponse> task = this.mentionApi.fetchDiscoverSearch(query, "comment_user", 1, Long.valueOf(offset),
                (shouldFetchMore
                        ? 1
                        : 0) != 0
                        ? 20
                        : 18
        );
        task.await();
        // A failed request gives an empty list tagged ContinueTag, and nothing is cached.
        if (task.isFailed()) {
            return new Pair(EmptyList.INSTANCE, ContinueTag.INSTANCE);
        }
        DiscoverUserListResponse result = (DiscoverUserListResponse) task.getResult();
        Iterable iterable = result.userList;
        List convertedItems;
        if (iterable != null) {
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object item : iterable) {
                arrayList.add(new CommentMentionItem(((UserFromDiscover) item).user));
            }
            convertedItems = (List) arrayList;
        } else {
            convertedItems = EmptyList.INSTANCE;
        }
        Number hasMore = result.hasMore;
        // has_more of 0 stores this page's item count as the query's total and tags the result
        // EndTag. Example: a final page of 7 items stores 7, so a later fetch-more with offset 7
        // returns empty without a request.
        if (hasMore != null && hasMore.intValue() == 0) {
            totalCounts.put(query, Long.valueOf((long) convertedItems.size()));
        }
        // A copy is cached, so the list returned to the caller is not the one later pages are
        // appended to.
        cacheResults(query, offset, new ArrayList(convertedItems));
        Integer hasMore2 = result.hasMore;
        return new Pair(convertedItems, hasMore2 != null && hasMore2.intValue() == 0 ? EndTag.INSTANCE : ContinueTag.INSTANCE);
    }

    public final Pair<List<CommentMentionItem>, BaseTag> fetchDefaultMentions(boolean refresh) throws InterruptedException {
        List list = (List) cache.get("");
        // A cached non-empty default list is returned without any request; the refresh argument is
        // not read.
        if (list != null && !list.isEmpty()) {
            return new Pair(list, ContinueTag.INSTANCE);
        }
        MentionApi mentionApi = this.mentionApi;
        // The default list (20 items from offset 0) and then the recent contacts are fetched one
        // after the other; a failure of either leaves that list null.
        TaskExecutor fetchAtDefaultList = mentionApi.fetchAtDefaultList(20, 0L);
        fetchAtDefaultList.await();
        List recentList = null;
        List defaultList;
        // Each list is fetched independently, so one failing does not stop the other from being
        // used.
        if (fetchAtDefaultList.isFailed()) {
            defaultList = null;
        } else {
            defaultList = UserItemMapper.toUserItems((UserListResponse) fetchAtDefaultList.getResult());
        }
        mentionApi = this.mentionApi;
        fetchAtDefaultList = mentionApi.fetchRecentContactList();
        fetchAtDefaultList.await();
        if (!fetchAtDefaultList.isFailed()) {
            recentList = UserItemMapper.toUserItems((UserListResponse) fetchAtDefaultList.getResult());
        }
        // Default users come first, then recent contacts; the set keeps the first item for each
        // uid, so default [A, B] and recent [B, C] give [A, B, C].
        if (defaultList != null || recentList != null) {
            List arrayList = new ArrayList();
            if (defaultList != null) {
                arrayList.addAll(defaultList);
            }
            if (recentList != null) {
                arrayList.addAll(recentList);
            }
            // Drop users that appear in both lists.
            HashSet seenUids = new HashSet();
            Collection uniqueItems = new ArrayList();
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (seenUids.add(((CommentMentionItem) item).user.getUid())) {
                    uniqueItems.add(item);
                }
            }
            List result = new ArrayList(uniqueItems);
            cacheResults("", 0L, result);
            return new Pair(result, ContinueTag.INSTANCE);
        }
        // Both requests failed, so an empty list is returned and nothing is cached.
        return new Pair(EmptyList.INSTANCE, ContinueTag.INSTANCE);
    }
}
