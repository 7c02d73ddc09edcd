/*
 * Pages contact relations for one user from the IM API, walking a time range from newer to older
 * times. fetchContacts holds fetchLock for the whole run, so calls on one fetcher run one after
 * another, and isFetching is true while a call is active. The fetch type picks the starting range.
 * Each page's followings go to the database helper, the highest time seen is kept per user in the
 * key-value repo, and the range still to fetch is handed to the database helper. A run stops on
 * the server's no-more flag, after two failures, after 100 pages, or when the range is empty.
 */
package app.feed

import android.os.SystemClock
import com.ss.android.ugc.aweme.im.service.model.ContactsResponse
import java.util.concurrent.ConcurrentLinkedQueue

class ContactsFetcher(val userId: String) {

    val fetchLock = Object()
    val pendingQueue = ConcurrentLinkedQueue<RelationFetchType>()

    @Volatile
    var isFetching = false

    val cacheLazy = LazyFactory.create(LazyInitializer(this, 398))

    fun getCacheHolder(): ImChainDatabase {
        return cacheLazy.value as ImChainDatabase
    }

    fun fetchContacts(fetchType: RelationFetchType): Exception? {
        SystemClock.elapsedRealtime()

        isFetching = true
        // Requests that failed or returned no result
        var failedAttempts = 0
        // Pages that were fetched successfully
        var fetchedPages = 0

        synchronized(fetchLock) {
            // When the logged-in uid no longer matches userId, this leaves only the synchronized
            // block. No request is made, and the method returns null because fetchedPages and
            // failedAttempts are both 0.
            if (LoginStateManager.getCurrentUid() != userId) {
                return@synchronized
            }

            // A full cold fetch discards any queued fetch types first.
            if (fetchType is ColdupFullTag) {
                pendingQueue.clear()
            }

            // Ranges run from start (newer) down to end (older). Incremental types fetch from the
            // newest time down to the stored max time, so only contacts newer than the last run
            // are requested. MissingPageTag resumes a range read from the database, and a null
            // there ends the run before any request.
            var range: TimeRange? = when {
                fetchType == FontTag
                        || fetchType == ColdupTag
                        || fetchType == ColdupSecondaryTag
                        || fetchType == FrontierTag -> {
                    TimeRange().apply {
                        start = Long.MAX_VALUE
                        end = KevaRepoCache.instance.getRepo(userId)
                            .getLong("im_contact_fetch_max_time", 0L)
                    }
                }
                fetchType == ColdupFullTag -> {
                    TimeRange(Long.MAX_VALUE, 0L)
                }
                fetchType == MissingPageTag -> {
                    getCacheHolder().openDatabase().helper
                        .query(PanelDispatcher(17)) as TimeRange?
                }
                else -> throw IllegalFeedTypeException()
            }

            // Set once the server reports that no further page exists
            var noMore = false

            while (!noMore
                && failedAttempts < 2
                && fetchedPages < 100
                && range != null
                && range.start > range.end
            ) {
                val result: ContactsResponse = try {
                    val response = ImApiHolder.getImApi()
                        .getSpotlightRelation(100, fetchType.tag, 1, range.start, range.end, 2, false)

                    response?.waitForCompletion()
                    response?.result

                    val fetched = response?.result
                    // A null response or result counts as a failure, and the same range is
                    // retried.
                    if (fetched == null) {
                        failedAttempts++
                        noMore = false
                        continue
                    }
                    fetchedPages++

                    noMore = fetched.hasMore != 1
                    fetched
                } catch (_: Exception) {
                    noMore = false
                    failedAttempts++
                    continue
                }

                try {
                    val followings = result.followings

                    SystemClock.elapsedRealtime()

                    if (followings != null && !followings.isEmpty()) {
                        val contactDao = getCacheHolder().openDatabase()
                        if (!followings.isEmpty()) {
                            contactDao.helper.execute(ExposeCallbackHandler(followings, 292))
                        }
                    }

                    SystemClock.elapsedRealtime()
                    followings?.size

                    val updatedRange = TimeRange(result.maxTime, result.minTime)
                    // The next page continues below the oldest time just fetched. For range (MAX,
                    // 500) and a page with maxTime 900 and minTime 700, the next range is (700,
                    // 500). Once start is not above end, the loop stops.
                    val nextPageRange = if (noMore) null else TimeRange(updatedRange.end, range.end)

                    val newMaxTime = updatedRange.start
                    val existingMaxTime = KevaRepoCache.instance.getRepo(userId)
                        .getLong("im_contact_fetch_max_time", 0L)

                    // The stored max time only grows, so a later incremental fetch uses the newest
                    // contact time seen as its lower bound.
                    if (existingMaxTime < newMaxTime) {
                        KevaRepoCache.instance.getRepo(userId)
                            .storeLong("im_contact_fetch_max_time", newMaxTime)
                    }

                    // The type's last fetch time is saved only when the server reports that no
                    // page is left.
                    if (noMore) {
                        fetchType.saveLastFetchTime(System.currentTimeMillis(), userId)
                    }

                    getCacheHolder().openDatabase().helper.query(
                        ExposeCallbackHandler(range, 290)
                    )

                    if (nextPageRange != null) {
                        getCacheHolder().openDatabase().helper.execute(
                            ExposeCallbackHandler(nextPageRange, 291)
                        )
                    }

                    if (!noMore) {
                        range = nextPageRange
                    }
                } catch (_: Exception) {
                    failedAttempts++
                }
            }
        }

        isFetching = false

        // Only a run that fetched no page and failed twice reports an error. One page followed by
        // two failures returns null.
        return if (fetchedPages == 0 && failedAttempts >= 2) {
            Exception("")
        } else {
            null
        }
    }
}
