/*
 * Serves profile video lists from view models registered in cache, and falls back to network
 * fetches. findAweme and findResponse each search for the most recently added view model that
 * matches a page type or a cache key. fetchAwemeList tries a cached copy for requestType 1 and
 * logs which profile tab was fetched. It then picks a fetcher by request class and blocks until
 * that fetcher finishes. It tags the items with the requestId and pushes successful requestType 2
 * pages back into the matching view model through updateCache.
 */
package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.aweme.model.AwemeListResponse
import kotlin.math.max

object AwemeListManager {
    @JvmField
    val cache = mutableListOf<ProfileWorksViewModel>()

    @JvmStatic
    fun findAweme(index: Int, pageType: Int): Aweme? {
        val listener = synchronized(cache) {
            // Only the search is locked; the items are read after the lock is released.
            cache.findLast { it.pageType == pageType }
        } ?: return null
        val list = listener.getItems()
        if (list.isNullOrEmpty()) {
            return null
        }
        // The offset skips any leading entries that are not Aweme; if no entry is Aweme,
        // indexOfFirst gives -1 and max clamps it to 0. Example: with [header, a0, a1], index 1
        // maps to position 2, which is a1. An out-of-range position or a non-Aweme entry gives
        // null.
        val offset = list.indexOfFirst { it is Aweme }
        return list.getOrNull(index + max(offset, 0)) as? Aweme
    }

    @JvmStatic
    fun findResponse(key: String): AwemeListResponse? {
        val listener = synchronized(cache) { cache.findLast { it.buildCacheKey() == key } } ?: return null
        val response = listener.getResponse() ?: return null
        if (response.items.isNullOrEmpty()) {
            return null
        }
        // Returns a new response object, but items, extra and prompts are the same references as
        // in the cached response; logPb is rebuilt and carries only imprId.
        val result = AwemeListResponse()
        result.items = response.items
        result.minCursor = response.minCursor
        result.maxCursor = response.maxCursor
        result.cursor = response.cursor
        result.hasMore = response.hasMore
        result.logPb = response.logPb?.let { LogPbBean().apply { imprId = it.imprId } }
        result.extra = response.extra
        result.message = response.message
        result.status_code = response.status_code
        result.status_msg = response.status_msg
        result.error_code = response.error_code
        result.prompts = response.prompts
        result.bizExtra = response.bizExtra
        return result
    }

    @JvmStatic
    fun <R : TimedRequest<Aweme>> fetchAwemeList(key: String, request: R): AwemeListResponse? {
        // Only requestType 1 may be answered from the cache; other types always run a fetch.
        if (request.requestType == 1) {
            val response = findResponse(key)
            if (response != null) {
                return response
            }
        }
        if (request.requestType == 1) {
            // The event label depends on the request class, and ProfilePrivateRequest shares its
            // label with TimestampRequest; the event is posted on the tracker executor rather than
            // run inline.
            val type = when (request) {
                is TimeRangeRequest -> "profile_likes"
                is TimestampRequest, is ProfilePrivateRequest -> "profile_private"
                is AwemeListItem -> "profile_repost"
                else -> "profile_public"
            }
            TaskExecutor.call({ MobUtils.onEvent("native", type) }, AppLogEventTracker.executor, null)
        }
        // The first matching branch wins, and a request of any other class throws.
        val task = when (request) {
            is AwemeCacheKey -> UserItemsFetcher.fetchUserPublics(request)
            is TimeRangeRequest -> UserItemsFetcher.fetchUserLikes(request)
            is TimestampRequest -> UserItemsFetcher.fetchUserPrivates(request)
            is ProfilePrivateRequest -> UserItemsFetcher.fetchUserPrivates(request)
            is AwemeListItem -> ProfileRepostApi.fetchReposts(request)
            else -> throw Exception("")
        }
        if (task != null) {
            // Blocks the calling thread until the task has finished.
            task.waitForCompletion()
            task.result?.let {
                val requestId = it.requestId
                // Each item is stamped only when the response carries a non-empty requestId.
                if (requestId.isNotEmpty()) {
                    it.items?.forEach { aweme ->
                        aweme.requestId = requestId
                    }
                }
                // Only a successful, non-empty requestType 2 page is fed back to the view model
                // registered under key.
                if (it.status_code == 0 && !it.items.isNullOrEmpty() &&
                        request.requestType == 2) {
                    updateCache(key, request, it)
                }
                if (request is AwemeListItem) {
                    val source: RepostSourcePageType
                    val tab: TabType
                    // A repost list counts as the user's own when the logged-in uid equals
                    // request.tag.
                    if (AccountServiceDelegate.instance.uid == request.tag) {
                        source = RepostSourcePageType.ProfileSelfPage
                        tab = TabType.SelfProfileRepostTab
                    } else {
                        source = RepostSourcePageType.ProfileOtherPage
                        tab = TabType.OtherProfileRepostTab
                    }
                    ProfileRepostApi.reportRepostInfo(it, source, tab, request.tag)
                }
            }
            // The result is returned even when status_code is non-zero; a null task gives null.
            return task.result
        }
        return null
    }

    /**
     * A private-items page asked for with a [ProfilePrivateRequest]: it goes the way of the
     * [TimestampRequest] with the same type, user, cursor and count.
     */
    @JvmStatic
    fun fetchAwemeList(key: String, request: ProfilePrivateRequest): AwemeListResponse? {
        return fetchAwemeList(key, TimestampRequest(request.requestType, request.userId, request.timestamp, request.count))
    }

    @JvmStatic
    fun buildCacheKey(pageType: Int, uid: String): String {
        // An empty uid never gets the self prefix. Example: pageType 0 and uid "42" while logged
        // in as 42 gives "self_aweme_0_42"; otherwise it gives "aweme_0_42".
        if (uid.isNotEmpty() && uid == AccountManager.getInstance().uid) {
            return "self_aweme_${pageType}_${uid}"
        }
        return "aweme_${pageType}_${uid}"
    }

    @JvmStatic
    fun <R : TimedRequest<Aweme>> updateCache(key: String, request: R, response: AwemeListResponse) {
        // With no view model for the key, the response is dropped and nothing happens.
        val listener = synchronized(cache) { cache.findLast { it.buildCacheKey() == key } } ?: return
        listener.onResponseLoaded(request, response)
    }
}
