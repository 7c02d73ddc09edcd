/*
 * Decides when to ask the ad service for ads while a user pages through a profile's inner feed,
 * and places the returned ads into that feed. Entering the feed (showAwemeList) sets a window of
 * topBorder and bottomBorder around the opened item. Each selection (onAwemeUpdated) tracks
 * direction, a recent-items history and a non-ad streak, then may call attemptFetchAdsAndInsert.
 * That method builds an id list with generateAidList, which also moves the borders outward, and
 * fetchAdsAsync runs the blocking requestAds through FetchAdTask on a background executor.
 * insertAdsBefore and insertAdsAfter place ads below or above the selection within each ad's
 * posMaxDelta, and leaving the feed (getUser) removes ads, reports watch counts and resets the
 * selection state.
 */
package app.feed

import com.ss.android.ugc.aweme.ad.profile.CommerceProfileService
import com.ss.android.ugc.aweme.compliance.api.ComplianceApi
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.User
import java.util.concurrent.Callable
import kotlin.math.max

@FeedViewImpl(view = FeedAwemeListView::class)
class InnerFeedAdInserter(val context: AdAwemeProvider) : FeedAwemeListView {
    companion object {
        val KEY_TAG = lazy { "InnerFeedAdInserter" }

        @JvmStatic
        fun log(msg: String) {
            AdDebugLog.debug { msg }
        }
    }

    /**
     * Resolved on each read of the model getter below; the borders and indexes in this class refer
     * to positions in its items.
     */
    val feedHolder = ScopedValue<DataAdapter<Aweme, *>> { it.feedModel }
    /**
     * Resolved on each read of the user getter; its uid goes into requests and its private flag
     * blocks them.
     */
    val userHolder = ScopedValue<User> { it.profileUser }

    /**
     * Item count recorded on entry; it grows by the number of ads placed while bottomBorder is
     * set, and it caps how far generateAidList may push bottomBorder.
     */
    var feedSize = 0
    /**
     * Lowest index covered by downward requests; -1 before entry and after a downward request
     * reaches feedSize, which stops downward preload.
     */
    var bottomBorder = -1
    /**
     * Highest index covered by upward requests; generateAidList lowers it by the count sent, and
     * insertAdsAfter clamps it at 0.
     */
    var topBorder = -1
    /**
     * Before the first upward request, upward preload fires only while the selection is between
     * topBorder and this value, which is set three above topBorder on entry.
     */
    var topThreshold = -1
    /**
     * Before the first downward request, downward preload fires only while the selection is
     * between this value and bottomBorder; getAweme and insertAdsAfter shift it.
     */
    var bottomThreshold = -1
    /**
     * Index of the last selection, -1 before any; the next index is compared with it to get
     * scrollDirection.
     */
    var selectedIndex = -1
    /**
     * Id of the last selection; reselecting it returns early once any request has been built.
     */
    var selectedAid = ""
    /* 方向：0 -> 向下（bottomBorder 增大），1 -> 向上（topBorder 减少）*/
    var scrollDirection = -1
    /**
     * Set by generateAidList when it builds an upward or downward list; after that, requests use
     * loadMoreLen and pull type 2, and preload fires only at the border plus or minus three.
     */
    var fetchingUp = false
    var fetchingDown = false

    /**
     * Comma-separated selection history as index:aid, or index:aid_adId for ads; it is sent with
     * each request and cleared on exit.
     */
    var recentItems = ""

    /**
     * Read once per instance; when true, selections use the lastRequestedAid trigger and skip the
     * preload branch.
     */
    private val insertEnabled: Boolean by lazy {
        ProfileAdsExperiments.enableInsertAds()
    }

    /**
     * Read once per instance; gates the border-based preload in onAwemeUpdated and the follow-up
     * request in showAwemes.
     */
    private val preloadEnabled: Boolean by lazy {
        ProfileAdsExperiments.enablePreloadAds()
    }

    /**
     * Last id of the most recent request; in insert mode, selecting at or past it triggers the
     * next request, and moveDirection 1 starts the next list just after it.
     */
    var lastRequestedAid: String? = null

    /**
     * Set on exit and cleared on entry; ads that arrive while it is set are reported as dropped
     * instead of placed.
     */
    var innerFeedExited = false

    /**
     * Non-ad selections since the last ad selection; sent with every request.
     */
    var consecutiveNonAdCount: Int = 0

    val eventLogger = ProfileAdsEnvironment()

    /**
     * Ordered sets, so reselecting an aid counts once; downAids and upAids give the counts
     * reported on exit.
     */
    var watchAdAids: MutableSet<String>? = LinkedHashSet()
    var downAids: MutableSet<String>? = LinkedHashSet()
    var upAids: MutableSet<String>? = LinkedHashSet()

    /**
     * Blocks the calling thread on waitForCompletion, so fetchAdsAsync reaches it through
     * FetchAdTask on TaskExecutor.background. The logged-in uid (or an empty string) is sent
     * first, then the profile uid, the comma-joined ids, the pull type, the non-ad streak, the
     * history, the direction, and device and consent values.
     */
    fun requestAds(
        aids: List<String>,
        pullType: Int,
        uid: String?,
        moveDirection: Int,
        recentItems: String?,
    ): Result<AdAwemeResponse?> {
        log("fetching ad for next ${aids.size} aweme.")
        val response = CommerceProfileAdApiHolder.api.getAdAweme(
            AccountManager.getInstance().uid.takeIf { !it.isNullOrEmpty() } ?: "",
            uid,
            aids.joinToString(","),
            pullType,
            consecutiveNonAdCount,
            recentItems,
            moveDirection,
            GaidManager.getGaid(),
            CompliancePersonalization.complianceStore.storage.getString("cmpl_enc", null),
            ComplianceApi.getGdprService().consentStatus
        )

        // Sent before waiting, so a request is counted even when the call fails.
        eventLogger.notifyEvent(ProfileAdEvents.requestEvent, null)
        response.waitForCompletion()
        val result: Result<AdAwemeResponse?> = if (!response.isFaulted()) {
            Result.success(response.getResult())
        } else {
            Result.failure(response.getError())
        }
        // On success one receive event goes out for each ad in the response; non-ad items are
        // skipped.
        if (result.isSuccess) {
            result.getOrNull()?.awemes?.filter { aweme -> aweme.isAd }?.forEach { aweme ->
                eventLogger.sendEvent(ProfileAdEvents.receiveEvent) { this.aweme = aweme }
            }
        }
        return result
    }

    private fun fetchAdsAsync(aids: List<String>, pullType: Int, uid: String?, moveDirection: Int, recentItems: String?) {
        // Returns without waiting for the result.
        TaskExecutor.call(FetchAdTask(this, aids, pullType, uid, moveDirection, recentItems), TaskExecutor.background, null)
    }

    /**
     * pullType 0 takes ids from startIndex downward and advances bottomBorder; any other value
     * takes ids ending just before endIndex and lowers topBorder. When more than
     * initialTriggerCount items remain on that side, loadCount ids are taken; otherwise every
     * remaining item is taken, provided there are at least three.
     */
    private fun generateAidList(
        pullType: Int,
        loadCount: Int,
        initialTriggerCount: Int,
        startIndex: Int,
        endIndex: Int,
        items: List<Aweme>
    ): List<String> {
        var realEndIndex = loadCount
        if (pullType == 0) {
            val realStartIndex = startIndex
            // Example: with 30 items, start 5, loadCount 12 and trigger 15, 25 items remain, so
            // ids 5..16 are sent; with 20 items, 15 remain, which is not more than 15, so all of
            // 5..19 are sent.
            val endAwks = items.size - realStartIndex
            if (endAwks > initialTriggerCount) {
                if (realEndIndex == 0) {
                    return emptyList()
                }
            } else {
                if (3 > endAwks || initialTriggerCount < endAwks) {
                    return emptyList()
                }
                realEndIndex = endAwks
            }
            // Example: bottomBorder 6 plus 15 ids against feedSize 20 gives -1, which marks the
            // end of the feed.
            bottomBorder = if (bottomBorder + realEndIndex < feedSize) {
                bottomBorder + realEndIndex
            } else {
                -1
            }
            fetchingDown = true
            log("generateAidList, startIndex is $realStartIndex, new bottomBorder is $bottomBorder ")
            return items.subList(realStartIndex, realEndIndex + realStartIndex).map { aweme -> aweme.aid }
        }

        // endIndex equals the number of items above it, because the list starts at index 0.
        if (endIndex > realEndIndex) {
            if (realEndIndex == 0) {
                return emptyList()
            }
        } else {
            if (3 > endIndex || realEndIndex < endIndex) {
                return emptyList()
            }
            realEndIndex = endIndex
        }
        // Example: topBorder 9, endIndex 10, loadCount 4 sends ids 6..9 and moves topBorder to 5.
        topBorder -= realEndIndex
        fetchingUp = true
        log("generateAidList, endIndex is $endIndex, new topBorder is $topBorder ")
        return items.subList(endIndex - realEndIndex, endIndex).map { aweme ->
            aweme.aid
        }.toList()
    }

    /**
     * moveDirection 0 is entry, 1 is the insert-mode load more, 2 is downward preload and 3 is
     * upward preload. It maps this to a pull type and request direction, finds a start index,
     * builds the id list and starts the async request.
     */
    private fun attemptFetchAdsAndInsert(moveDirection: Int, user: User?, currentAid: String?, model: DataAdapter<Aweme, *>) {
        if (user == null) {
            log("don't insert: author is empty.")
            return
        }
        // Requests are skipped while context.isLoading() is true.
        if (context.isLoading()) {
            log("don't insert: user's self profile")
            return
        }
        if (user.isAccuratePrivateAccount) {
            log("don't insert: account is private.")
            eventLogger.reportEvent(ProfileAdEvents.profileBlockedEvent) { }
            return
        }
        val uid = user.uid ?: ""

        val isRefresh: Int
        val realDirection: Int
        when (moveDirection) {
            0 -> {
                isRefresh = 0
                realDirection = 0
            }
            1 -> {
                isRefresh = 2
                realDirection = 0
            }
            // Preload is an open request (0) until fetchingUp or fetchingDown is set, and load
            // more (2) after that; only 3 asks upward.
            2, 3 -> {
                realDirection = if (moveDirection == 3) 1 else 0
                if ((fetchingUp || fetchingDown)) {
                    isRefresh = 2
                } else {
                    isRefresh = 0
                }
            }
            else -> {
                isRefresh = 0
                realDirection = 0
            }
        }
        log("attempting to fetch ads. pullType = ${if (isRefresh != 0) "load more" else "open"}")

        // Extended only for load-more requests; see buildRecentItems.
        val recentItems = buildRecentItems(realDirection, isRefresh, bottomBorder)
        log("attemptFetchAdsAndInsert, recentItems is $recentItems")

        val request: List<String> = run {
            if (model.items == null) {
                log("empty list Model items.")
                return@run emptyList()
            }
            // The start index is the item after lastRequestedAid for 1, bottomBorder for 2, and
            // the current item for 0 and 3.
            val indexOfCurrent = when (moveDirection) {
                1 -> lastRequestedAid?.let { last ->
                    val index = model.items.indexOfFirst { cur ->
                        cur.aid == last
                    }
                    // indexOfFirst gives -1 when the id is gone, so this becomes 0, which the
                    // check below rejects.
                    index + 1
                } ?: -1
                2 -> bottomBorder
                0, 3 -> model.items.indexOfFirst { cur ->
                    cur.aid == currentAid
                }
                else -> -1
            }
            // -1 covers a missing current item, a null lastRequestedAid and a bottomBorder already
            // reset to -1.
            if (indexOfCurrent == -1 || (moveDirection == 1 && indexOfCurrent == 0)) {
                log("generate request ad aweme id list failed. start index == -1")
                return@run emptyList()
            }
            when (moveDirection) {
                2, 3 -> {
                    val loadCount = if (!fetchingDown && !fetchingUp) {
                        CommerceProfileAdConfigHolder.getConfig().openLen
                    } else {
                        CommerceProfileAdConfigHolder.getConfig().loadMoreLen
                    }
                    if (moveDirection == 3) {
                        // Upward lists end at topBorder, so endIndex is topBorder + 1 and no start
                        // index is passed.
                        generateAidList(1, loadCount, loadCount + 3, -1, topBorder + 1, model.items)
                    } else {
                        generateAidList(0, loadCount, loadCount + 3, indexOfCurrent, -1, model.items)
                    }
                }
                else -> generateAidList(0, 12, 15, indexOfCurrent, -1, model.items)
            }
        }
        if (request.isEmpty()) {
            return
        }
        // Stored before the request starts, so the insert-mode trigger moves to the end of this
        // list even if the request fails.
        lastRequestedAid = request.last()

        fetchAdsAsync(request, isRefresh, uid, realDirection, recentItems)
    }

    /**
     * Runs the same three checks that open attemptFetchAdsAndInsert, but returns a flag instead of
     * leaving.
     */
    private fun shouldInsert(user: User?): Boolean {
        if (user == null) {
            log("don't insert: author is empty.")
            return false
        }
        if (context.isLoading()) {
            log("don't insert: user's self profile")
            return false
        }
        if (user.isAccuratePrivateAccount) {
            log("don't insert: account is private.")
            eventLogger.reportEvent(ProfileAdEvents.profileBlockedEvent) { }
            return false
        }
        return true
    }

    /**
     * Returns the history unchanged for open requests or when there is no model. For load more it
     * appends, in the same index:aid format, the items between the selection and the given border
     * in the request direction. The bottomBorder parameter hides the field, so each caller picks
     * the end. Example: selectedIndex 4 and end 8 going down add entries for 5, 6 and 7.
     */
    private fun buildRecentItems(realDirection: Int, pullType: Int, bottomBorder: Int): String {
        var recentItems = recentItems
        val model = model ?: return recentItems
        if (pullType == 0) return recentItems
        if (realDirection == 0) {
            for (i in selectedIndex + 1 until bottomBorder) {
                val item = model.items[i]
                val adId = item.awemeRawAd?.adId?.toString() ?: ""
                val awemeId = item.aid ?: ""
                recentItems = if (adId.isNotEmpty()) {
                    "$recentItems,$i:${awemeId}_${adId}"
                } else {
                    "$recentItems,$i:$awemeId"
                }
            }
        } else if (realDirection == 1) {
            // Going up, it walks from just above the selection to topBorder + 1 and never goes
            // below 0.
            for (i in selectedIndex - 1 downTo max(0, topBorder + 1)) {
                val item = model.items[i]
                val adId = item.awemeRawAd?.adId?.toString() ?: ""
                val awemeId = item.aid ?: ""
                recentItems = if (adId.isNotEmpty()) {
                    "$recentItems,$i:${awemeId}_${adId}"
                } else {
                    "$recentItems,$i:$awemeId"
                }
            }
        }
        return recentItems
    }

    val user: User?
        get() = userHolder.resolve(this)

    val model: DataAdapter<Aweme, *>?
        get() = feedHolder.resolve(this)

    /**
     * Runs only with preload on and after a downward request; it requests ads for the given items
     * as a downward load more.
     */
    override fun showAwemes(old: List<Aweme>) {
        if (!preloadEnabled) return
        if (!fetchingDown) {
            return
        }
        val aids = old.map { aweme -> aweme.aid }

        val oldSelectAwemeIndex = model?.items?.indexOfFirst { aweme ->
            aweme.aid == old[0].aid
        } ?: -1
        // The index of old[0] is passed as the end, so the history stops just above it; -1 adds
        // nothing.
        val recentItems = buildRecentItems(0, 2, oldSelectAwemeIndex)
        log("onLoadMoreSuccess, recentItems is $recentItems")
        val uid = user?.uid

        fetchAdsAsync(aids, 2, uid ?: "", 0, recentItems)
    }


    override fun onAwemeUpdated(aweme: Aweme?, index: Int) {
        if (aweme == null) return
        // Reselecting the same item after any request has been built changes nothing.
        if (aweme.aid == selectedAid) {
            if (fetchingUp || fetchingDown) {
                return
            }
        }
        // Example: with selectedIndex 4, index 6 gives 0 (down), index 2 gives 1 (up), and an
        // equal index or a first selection gives -1.
        scrollDirection = when {
            selectedIndex != -1 -> if (index > selectedIndex) {
                0
            } else if (index < selectedIndex) {
                1
            } else {
                -1
            }
            else -> -1
        }
        if (aweme.isAd) {
            consecutiveNonAdCount = 0
        } else {
            consecutiveNonAdCount++
        }
        val awemeId = aweme.aid ?: ""
        val adId = aweme.awemeRawAd?.adId?.toString() ?: ""
        watchAdAids?.add(awemeId)
        // Selections with no direction are counted only in watchAdAids.
        when (scrollDirection) {
            0 -> {
                downAids?.add(aweme.aid ?: "")
            }
            1 -> {
                upAids?.add(aweme.aid ?: "")
            }
        }
        selectedAid = awemeId
        selectedIndex = index
        log("onViewHolderSelected, aid = $awemeId, adID = $adId, topBorder = $topBorder, bottomBorder = $bottomBorder, " +
            "position is $index")

        val statusView = ServiceLocator.get(AdStatusView::class.java) ?: CommerceProfileService.getInstance()
            .getUserProfileCard(
                DefaultFeedListener()
            )
        statusView.showMessage(awemeId)

        // The first entry would start with a comma, so the comma is cut off below.
        val isNewBegin = recentItems.isEmpty()
        recentItems = when {
            adId.isNotEmpty() -> "$recentItems,$index:${awemeId}_${adId}"
            else -> "$recentItems,$index:$awemeId"
        }

        if (isNewBegin) {
            try {
                recentItems = recentItems.substring(1)
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
        log("onViewHolderSelected, recentItems is $recentItems")

        if (insertEnabled) {
            val model = model ?: return
            val items = model.items
            if (items == null || index < 0 || index >= items.size) {
                return
            }
            // 走到开启广告插入配置项的流程
            val lastRequestIndex = items.indexOfFirst { aweme ->
                aweme.aid == lastRequestedAid
            }
            // Load more once the selection is at or past the last id of the last request.
            if (lastRequestIndex >= 0 && lastRequestIndex - index <= 0) {
                attemptFetchAdsAndInsert(1, user, aweme.aid, model)
            }
            return
        }
        // 没有开启广告插入配置项
        if (preloadEnabled) {
            val moveDirection = scrollDirection
            val model = model ?: return
            val items = model.items ?: return
            if (index < 0 || index >= items.size) {
                return
            }
            if (moveDirection == -1) {
                return
            }
            // Preload fires only at set points: going down, at bottomBorder - 3 after a downward
            // request, otherwise anywhere from bottomThreshold to bottomBorder; going up, at
            // topBorder + 3 after an upward request, otherwise from topBorder to topThreshold.
            if (moveDirection == 0 && bottomBorder == -1) {
                return
            }
            if (moveDirection == 0 && if (fetchingDown) index != bottomBorder - 3 else (bottomThreshold > index || bottomBorder < index)) {
                return
            }
            if (moveDirection == 1 && if (fetchingUp) {
                    index != topBorder + 3
                } else {
                    (topBorder > index || topThreshold < index)
                }) {
                return
            }
            // Down maps to 2, which starts at bottomBorder; up maps to 3, which ends at topBorder.
            attemptFetchAdsAndInsert(
                if (moveDirection != 0) 3 else 2,
                user, aweme.aid, model
            )
        }
    }

    /**
     * Moves bottomBorder up by one when it is set, and moves bottomThreshold up too until a
     * downward request exists.
     */
    override fun getAweme() {
        if (bottomBorder != -1) {
            bottomBorder -= 1
        }
        if (!fetchingDown) {
            bottomThreshold -= 1
        }
    }

    /**
     * Entry at the item whose id is from. The window is one item above and one below it, clamped
     * at the ends, with thresholds three inside. Example: from at index 5 gives topBorder 4,
     * bottomBorder 6, topThreshold 7 and bottomThreshold 3.
     */
    override fun showAwemeList(model: DataAdapter<Aweme, *>, from: String?) {
        innerFeedExited = false
        feedSize = model.items?.size ?: 0
        log("enter feed size = ${model.items?.size}")
        if (insertEnabled) {
            // Runs before selectedIndex and the window below are set.
            attemptFetchAdsAndInsert(0, user, from, model)
        }
        selectedIndex = model.items.indexOfFirst { aweme ->
            aweme.aid == from
        }
        selectedAid = from ?: ""
        model.items?.forEachIndexed { i, aweme ->
            if (aweme.aid == from) {
                if (i != -1) {
                    topBorder = if (i == 0) 0 else i - 1
                    bottomBorder = if (i == model.items.size - 1) model.items.size - 1 else i + 1
                    topThreshold = topBorder + 3
                    bottomThreshold = bottomBorder - 3
                }
                // Leaves showAwemeList at the first match, because forEachIndexed is inline.
                return
            }
        }
    }

    /**
     * Exit from the inner feed: removes ads, reports distinct up and down selections, and resets
     * selection, direction and history for the next entry.
     */
    override fun getUser() {
        innerFeedExited = true

        val list: DataAdapter<Aweme, *> = model ?: return

        log("on exit inner feed start: aweme size = ${list.items?.size ?: 0}, ad size = ${list.items?.filter { it?.isAd() == true }?.size ?: 0}")

        // inserted ads are taken out of the feed again when leaving it
        list.items?.filter { it?.isAd() == true }?.forEach { list.removeItem(it) }

        log("on exit inner feed end: aweme size = ${list.items?.size ?: 0}, ad size = ${list.items?.filter { it?.isAd() == true }?.size ?: 0}")
        // Cleared, so insert mode has no trigger until the next entry request.
        lastRequestedAid = null

        eventLogger.reportEvent(ProfileAdEvents.feedWatchEvent) {
            upCount = upAids?.size ?: 0
            downCount = downAids?.size ?: 0
        }
        log("profile_feed_ads_feed_watch, upCount = ${upAids?.size ?: 0}, downCount = ${downAids?.size ?: 0}")
        upAids?.clear()
        downAids?.clear()
        // Fresh sets are created, so later selections are counted up and down again.
        upAids = LinkedHashSet()
        downAids = LinkedHashSet()
        scrollDirection = -1
        selectedIndex = -1
        selectedAid = ""
        recentItems = ""
        // Evicts this instance from both card registries under every type that typesOf returns for
        // it.
        for (serviceClass in app.ComponentRegistry.typesOf(this)) {
            app.ComponentRegistry.profileCardRegistry.evict(serviceClass)
            app.ComponentRegistry.userProfileCardRegistry.evict(serviceClass)
        }
    }

    override fun getAdProvider(): Any = context

    /**
     * Places ads from a downward response, reading awemes and ad at the same idx. An ad's position
     * is its response index offset by the feed position of the first non-ad response item, and i
     * is the current index. An ad is dropped once i reaches realIndex + posMaxDelta, after exit,
     * or when its target is past the end of the feed.
     */
    fun insertAdsBefore(model: DataAdapter<Aweme, *>, awemes: MutableList<Aweme>, ad: List<Aweme>, i: Int) {
        val originAwemeIndex = ad.indexOfFirst {
            !it.isAd
        }
        val firstOriginAweme = ad[originAwemeIndex]
        val originIndexInModel = model.items.indexOfFirst {
            it.aid == firstOriginAweme.aid
        }
        var insertCount = 0
        awemes.forEachIndexed { idx, aweme ->
            if (aweme.isAd) {
                // Example: the first non-ad item at feed index 10 and an ad at idx 3 give
                // realIndex 13; with posMaxDelta 2, the ad is dropped once i reaches 15.
                val realIndex = idx + originIndexInModel
                if (i >= (realIndex + (aweme.awemeRawAd?.posMaxDelta ?: 0))) {
                    // the feed has already moved past the last allowed position
                    eventLogger.sendEvent(ProfileAdEvents.profileDropEvent) {
                        this.aweme = aweme
                        insertIndex = realIndex
                        currentIndex = i
                    }
                    log("failed to insert ad item, index=$realIndex")
                    return@forEachIndexed
                }
                if (innerFeedExited) {
                    eventLogger.sendEvent(ProfileAdEvents.profileDropEvent) {
                        this.aweme = aweme
                        insertIndex = realIndex
                        currentIndex = i
                    }
                    log("failed to insert ad item, index=$realIndex, due to inner feed has quited!")
                    return@forEachIndexed
                }
                // The ad is still below the selection, so it goes to its own position.
                if (realIndex > i) {
                    log("inserted ad item start, index=$realIndex")
                    context.onAwemeUpdated(ad[idx], realIndex)
                    log("inserted ad item end, index=$realIndex")
                    ++insertCount
                    return@forEachIndexed
                }
                // The ad's position has already passed, so it goes just after the selection but no
                // further than realIndex + posMaxDelta. Example: realIndex 13, delta 2 and i 14
                // give 15.
                var targetIndex = i + 1
                val maxIndex = realIndex + (aweme.awemeRawAd?.posMaxDelta ?: 0)
                if (targetIndex > maxIndex) {
                    targetIndex = maxIndex
                }
                if (targetIndex >= model.items.size) {
                    eventLogger.sendEvent(ProfileAdEvents.profileDropEvent) {
                        this.aweme = aweme
                        insertIndex = realIndex
                        currentIndex = i
                    }
                    // Skips only this ad, so later ads are still tried and the border and size are
                    // updated.
                    return@forEachIndexed
                }
                log("inserted ad item start, index=$targetIndex")
                context.onAwemeUpdated(ad[idx], targetIndex)
                log("inserted ad item end, index=$targetIndex")
                ++insertCount
            }
        }
        // Only bottomBorder and feedSize move, because every ad placed here lands below the
        // selection.
        if (bottomBorder != -1) {
            bottomBorder += insertCount
            feedSize += insertCount
        }
        log("inserted $insertCount ads aweme, new bottomBorder is $bottomBorder")
    }

    /**
     * Places ads from an upward response, using the feed position of old.first() as response index
     * 0 and index as the current position. An ad is dropped when index is more than posMaxDelta
     * above its position, or after exit. Otherwise it goes to its own position if that is at or
     * above index, or else to index.
     */
    fun insertAdsAfter(model: DataAdapter<Aweme, *>, awemes: MutableList<Aweme>, old: MutableList<String>, index: Int) {
        val originIndexInModel = model.items.indexOfFirst {
            it.aid == old.first()
        }
        // Iterates a copy of the given list.
        val awemes = awemes.toList()
        var insertCount = 0
        awemes.forEachIndexed { idx, aweme ->
            if (aweme.isAd) {
                val realIndex = idx + originIndexInModel
                // Example: realIndex 5 and posMaxDelta 2 drop the ad when index is 2 or less,
                // place it at 5 when index is 5 or more, and place it at index otherwise.
                if (index < realIndex - (aweme.awemeRawAd?.posMaxDelta ?: 0)) {
                    // the feed has already moved past the last allowed position
                    log("failed to insert ad item, index=$realIndex, currentIndex=$index, posMaxDelta=${aweme.awemeRawAd?.posMaxDelta ?: 0}")
                    eventLogger.sendEvent(ProfileAdEvents.profileDropEvent) {
                        this.aweme = aweme
                        insertIndex = realIndex
                        currentIndex = index
                    }
                    return@forEachIndexed
                }
                if (innerFeedExited) {
                    eventLogger.sendEvent(ProfileAdEvents.profileDropEvent) {
                        this.aweme = aweme
                        insertIndex = realIndex
                        currentIndex = index
                    }
                    log("failed to insert ad item, index=$realIndex, due to inner feed has quited!")
                    return@forEachIndexed
                }
                if (index >= realIndex) {
                    log("inserted ad item start, index=$realIndex")
                    context.onAwemeUpdated(awemes[idx], realIndex)
                    log("inserted ad item end, index=$realIndex")
                    ++insertCount
                    return@forEachIndexed
                }
                log("inserted ad item start, index=$index")
                context.onAwemeUpdated(awemes[idx], index)
                log("inserted ad item end, index=$index")
                ++insertCount
            }
        }
        // Every ad placed sits at or above index, so the selection and everything below it shift
        // down by the count, while topBorder moves up by the count but not below 0.
        topBorder = (topBorder - insertCount).let {
            if (0 >= it) {
                0
            } else {
                it
            }
        }
        selectedIndex += insertCount
        bottomThreshold += insertCount
        if (bottomBorder != -1) {
            bottomBorder += insertCount
            feedSize += insertCount
        }
        log("inserted $insertCount ads aweme, new topBorder is $topBorder")
    }

    /**
     * Callable that runs requestAds on the executor thread with the values captured when the
     * request was built.
     */
    private class FetchAdTask(
        val provider: InnerFeedAdInserter,
        val aids: List<String>,
        val pullType: Int,
        val uid: String?,
        val moveDirection: Int,
        val recentItems: String?
    ) : Callable<Result<AdAwemeResponse?>> {
        override fun call(): Result<AdAwemeResponse?> {
            return provider.requestAds(aids, pullType, uid, moveDirection, recentItems)
        }
    }

    /**
     * Sends one drop event for each given item; nothing is placed or removed.
     */
    fun reportAdsViewed(old: List<Aweme>) {
        old.forEach { aweme ->
            eventLogger.sendEvent(ProfileAdEvents.profileDropEvent) { this.aweme = aweme }
        }
    }
}
