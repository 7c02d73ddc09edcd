/*
 * Loads a cold-start feed from locally cached videos before the network feed arrives, and serves
 * it through the FeedLoadListener callbacks. onPause runs refreshCacheState once under idLock: it
 * tries up to three cache sources in turn, queries the pinned list and releases readyLatch.
 * preloadFeed then runs once under feedLock and turns that query result into cachedFeed, inserts
 * the pinned item, publishes the ids and reports the outcome. getFeedList hands the list out once,
 * and onResume clears all published cache state whenever the cache can't be used.
 */
package app.feed

import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object PreloadingFeedCacheManager : FeedLoadListener() {
    /**
     * Has a count of 1, so only the first countDown has an effect; markReady counts it down and
     * onFinish waits on it for at most 500 ms.
     */
    var readyLatch = CountDownLatch(1)
    @Volatile var scheduled = false
    /**
     * Values set here are -1 after a reset, 2 for no key, 9 for a zero limit, 8 for an empty list,
     * 200 or 202 to 205 for the source used, otherwise the query's own code.
     */
    @Volatile var errorCode = -1
    @Volatile var errorCodeAd = -1
    /**
     * Stays -1 until preloadFeed reports; resetCacheState puts both values back to -1 after the
     * report.
     */
    @Volatile var isCacheFlag = -1
    @Volatile var cacheAwemeCount = -1
    /**
     * idLock guards onPause, feedLock guards preloadFeed and the read of preloadedFeed, and
     * keyLock guards loadCacheKeys.
     */
    var idLock = Any()
    var feedLock = Any()
    var keyLock = Any()
    @Volatile var idPreloadDone = false
    @Volatile var preloadDone = false
    @Volatile var latchReleased = false

    /**
     * preloadFeed sets this only on success, and getFeedList clears it after handing it out; while
     * it is non-null, refreshCacheState returns at once.
     */
    @Volatile var preloadedFeed: FeedItemList? = null
    /**
     * Both are set when getFeedList returns a list; isLoaded and isEmpty each read true once and
     * then clear their flag.
     */
    @Volatile var shouldRefresh = false
    @Volatile var feedTaken = false

    @Volatile var keysLoaded = false
    @Volatile var feedCacheKey: String? = null
    @Volatile var secondaryCacheKey: String? = null

    /**
     * Joined form of cacheAwemeIds, built by FeedCacheUtils.joinUnique; onResume sets it to empty
     * text.
     */
    @JvmField @Volatile var cacheIds: String? = null
    /**
     * resetCacheState replaces this with a new empty list instead of clearing it, so preloadedFeed
     * keeps the filled one.
     */
    @Volatile var cachedFeed: FeedItemList = FeedCacheUtils.createEmptyFeedList()
    @Volatile var cacheValid = false
    @Volatile var cacheQueryResult: CacheResponse<ArrayList<VideoCacheItem>?>? = null
    @JvmField @Volatile var pinnedResult: CacheResponse<ArrayList<VideoCacheItem>?>? = null
    /**
     * Set when the downloading-file source supplied the cache; preloadFeed then points each
     * mdlVideoPath at the stored file, and onError removes failed ids from "mdl_downloading".
     */
    @Volatile var useLocalVideoPath = false
    /**
     * Set when the second source (mdl or reuse cache) supplied the cache; onError then re-enqueues
     * failed ids from it.
     */
    @Volatile var usedFromPinned = false
    /**
     * Passed into every cache query and extended by onIds; each success check also needs this list
     * to be non-empty.
     */
    @JvmField @Volatile var cacheAwemeIds = arrayListOf<String>()
    var prefetchTask: TaskExecutor<Any?>? = null
    @Volatile var cacheStarted = false
    @JvmField @Volatile var pinnedIdString: String? = null
    /**
     * Resolved lazily and read through pinnedAid; it is matched against pinnedResult ids and
     * inserted into cacheAwemeIds.
     */
    val pinnedAidLazy = LazyFactory.create(ConstantArrayLookup.getArray<String>(408))
    val pinnedAid: String
        get() = pinnedAidLazy.value as String

    /**
     * Sends the four outcome codes as strings, plus a fixed cache_version of "3", under the event
     * "pull_out_cache_video".
     */
    fun reportPullOut(
        isCache: Int,
        cacheNum: Int,
        errorCode: Int,
        errorCodeAd: Int
    ) {
        val params = LinkedHashMap<String, String>()
        params["is_cache"] = isCache.toString()
        params["cache_num"] = cacheNum.toString()
        params["error_code"] = errorCode.toString()
        params["error_code_ad"] = errorCodeAd.toString()
        params["cache_version"] = "3"
        FeedCacheUtils.reportEvent("pull_out_cache_video", params)
    }

    override fun preload() = preloadFeed()

    @JvmStatic
    fun preloadFeed() {
        if (preloadDone) return
        synchronized(feedLock) {
            if (preloadDone) return
            try {
                ServiceHolder.instance.stop("feed_cache_start_to_preload", false)
                ServiceHolder.instance.start("feed_cache_preload_duration", false)
                ServiceHolder.instance.mark("feed_cache_preload_begin_to_ui")
                ServiceHolder.instance.record("feed_cache_aweme_num", "-1")
                FeedCacheFiles.cacheEnabled = true
                // Makes sure the cache query from refreshCacheState has run, at most once, before
                // its result is read below.
                this@PreloadingFeedCacheManager.onPause()
                val feedLimit =
                    if (CacheConfig.isFeedCacheLazyEnabled()) (FeedSettingsAccessor.lazyValueTwo.value as Number).toInt()
                    else FeedSettingsAccessor.getIntValueTwo()
                // A limit of zero or less turns the cache off with code 9, so the read loop below
                // is skipped.
                if (feedLimit <= 0) {
                    errorCode = 9
                    cacheValid = false
                }
                // index 统计已读取的条目数，added 统计已加入列表的视频数
                var index = 0
                var added = 0
                // Example: limit 3 and five entries, the second with no aweme. Entries 0 to 3 are
                // read, so index is 4 and added is 3. Entry 4 hits the break before index grows,
                // so the lazy path below picks it up as pending.
                if (cacheValid && cacheQueryResult?.success == true && !cacheQueryResult?.data.isNullOrEmpty()) {
                    ServiceHolder.instance.start("feed_cache_read_duration", false)
                    val awemeIds = arrayListOf<String>()
                    for (item in cacheQueryResult!!.data!!) {
                        if (added >= feedLimit) break
                        index++
                        val aweme = item.aweme ?: continue
                        if (useLocalVideoPath) {
                            aweme.mdlVideoPath = item.videoFilePath
                        }
                        added++
                        aweme.awemeCacheSceneType = 1
                        cachedFeed.items?.add(aweme)
                        awemeIds.add(aweme.aid)
                    }
                    // The pinned item goes to position min(size, setting). A setting of 2 with 5
                    // items makes it third; a setting of 10 with 3 items appends it. awemeIds gets
                    // the same position, so ids stay in list order.
                    if (FeedBoolSettingOne.getValue() && FeedIntSettingOne.getValue() >= 0) {
                        val adItem = pinnedResult?.data?.firstOrNull { it.id == pinnedAid }
                        if (adItem != null) {
                            // A matching pinned entry with no aweme is recorded as ad code 8 and
                            // not inserted.
                            val adAweme = adItem.aweme ?: run {
                                errorCodeAd = 8
                                null
                            }
                            if (adAweme != null) {
                                adAweme.awemeCacheSceneType = 1
                                cachedFeed.items?.add(minOf(cachedFeed.items?.size ?:0, FeedIntSettingOne.getValue()), adAweme)
                                awemeIds.add(minOf(awemeIds.size, FeedIntSettingOne.getValue()), adAweme.aid)
                            }
                        }
                    }

                    // If every entry lacked an aweme the list is empty, so the cache is dropped
                    // with code 8 and no ids are published.
                    if (cachedFeed.items.isNullOrEmpty()) {
                        errorCode = 8
                        cacheValid = false
                    } else {
                        cacheAwemeIds = awemeIds
                    }
                }
                ServiceHolder.instance.stop("feed_cache_read_duration", false)
                // Without a valid cache or lazy mode the network path is marked ready right away;
                // otherwise the unread tail of the result is handed to FeedCacheLoader.
                if (!cacheValid || !CacheConfig.isFeedCacheLazyEnabled()) {
                    ColdBootState.networkReady = true
                } else {
                    // 剩余未读取的条目交给后续加载
                    val pending = arrayListOf<VideoCacheItem>()
                    val total = cacheQueryResult?.data?.size ?: 0
                    // Resumes at the index where the read loop stopped, so no entry is either
                    // dropped or read twice.
                    while (index < total) {
                        pending.add(cacheQueryResult!!.data!![index])
                        index++
                    }
                    if (pending.isNotEmpty()) {
                        FeedCacheLoader.pendingItems = pending
                        // If the third setting is on and the first two are off, the pending items
                        // are stored but no action is taken.
                        when {
                            FeedSettingsHolder.getBoolValueTwo() -> FeedCacheLoader.loadPendingItems()
                            FeedSettingsHolder.getBoolValueOne() -> ExecutorProvider.getExecutor().execute(PendingItemsFeedCacheTask.INSTANCE)
                            !FeedSettingsHolder.getBoolValueThree() -> FeedCacheLoader.resetCache()
                        }
                    }
                }
                // On success the list is published for getFeedList, ids are stored and the player
                // prefetch is scheduled.
                if (cacheValid) {
                    preloadedFeed = cachedFeed
                    cacheIds = FeedCacheUtils.joinUnique(cacheAwemeIds)
                    FeedCacheState.setDataState(cacheIds ?: "")
                    ColdBootState.advanceBootStep(2)
                    ServiceHolder.instance.stop("feed_cache_preload_duration", false)
                    ServiceHolder.instance.mark("feed_cache_preload_to_player_kit")
                    FeedPreloadGate.schedulePrefetch(preloadedFeed)
                    val stats = LinkedHashMap<String, Int>()
                    stats["data_cache_is_valid"] = 1
                    FeedDataReporter.report(stats)
                } else {
                    // On failure every published id and cache value is cleared, and the normal
                    // preload starts.
                    this@PreloadingFeedCacheManager.onResume()
                }
                isCacheFlag = if (cacheValid) 1 else 0
                // On failure onResume has already cleared cacheAwemeIds, so the reported count is
                // 0.
                cacheAwemeCount = cacheAwemeIds.size
                ServiceHolder.instance.record("feed_cache_aweme_num", cacheAwemeCount.toString())
                reportPullOut(isCacheFlag, cacheAwemeCount, errorCode, errorCodeAd)
                ExecutorProvider.getExecutor().execute(CacheFlushRunnable.INSTANCE)
            } catch (e: Throwable) {
                reportPullOut(0, 0, 500, errorCodeAd)
                this@PreloadingFeedCacheManager.onResume()
            } finally {
                // Releases waiters in onFinish on every path and drops the query results.
                // useLocalVideoPath and usedFromPinned are kept for onError.
                markReady()
                resetCacheState()
            }
            preloadDone = true
        }
    }

    fun resetCacheState() {
        cacheValid = false
        cacheQueryResult = null
        pinnedResult = null
        isCacheFlag = -1
        cacheAwemeCount = -1
        errorCode = -1
        cachedFeed = FeedCacheUtils.createEmptyFeedList()
        prefetchTask = null
        pinnedIdString = null
    }

    /**
     * latchReleased lets onFinish return without touching the latch.
     */
    fun markReady() {
        latchReleased = true
        readyLatch.countDown()
    }

    /**
     * Double-checked under keyLock so the keys are built once. Index 0 comes from the feed types,
     * and index 1 only when FeedBoolSettingOne is on, else it stays null. Each call returns a new
     * array, so callers may change it without touching the fields.
     */
    fun loadCacheKeys(): Array<String?> {
        if (!keysLoaded) {
            synchronized(keyLock) {
                if (!keysLoaded) {
                    feedCacheKey = FeedCacheHelper.joinIds(CacheTypes.feedTypes)
                    if (FeedBoolSettingOne.getValue()) {
                        secondaryCacheKey = FeedCacheHelper.joinIds(CacheConfig.getCacheIdList())
                    }
                    keysLoaded = true
                }
            }
        }
        return arrayOf(feedCacheKey, secondaryCacheKey)
    }

    /**
     * Tries the feed cache, then the mdl or reuse cache, then downloading files, stopping at the
     * first that gives data and ids. It then queries the pinned list and either publishes the ids
     * or clears the state.
     */
    private fun refreshCacheState() {
        if (preloadedFeed != null) return
        val keys = loadCacheKeys()
        // 同一天展示次数已达上限或距上次展示过近时不查询广告缓存
        val timeMs = System.currentTimeMillis()
        val lastTime = FeedCacheManager.getKeva().getLong("lastShownTime", 0L)
        // Shifts both times by rawOffset and divides by a day in ms; equal quotients mean the same
        // local day.
        val sameDay = (lastTime + FeedCacheUtils.rawOffset) / 86400000L == (timeMs + FeedCacheUtils.rawOffset) / 86400000L
        // Example: with a setting of 3600000 and a last showing 10 minutes ago, the secondary key
        // is skipped.
        var skipCache2 = FeedLongSettingOne.getValue() > 0L && timeMs - lastTime < FeedLongSettingOne.getValue()
        val times = FeedCacheManager.getKeva().getInt("shownTimesToday", 0)
        val maxDaily = (FeedLazySettingOne.lazyValue.value as Number).toInt()
        // && binds first. maxDaily in 0..times means maxDaily >= 0 and times >= maxDaily, so with
        // a max of 3 and 3 showings today it is skipped, and a negative max never limits.
        // Otherwise the count becomes times + 1, or 1 on a new day.
        if (sameDay && maxDaily in 0..times || skipCache2) {
            keys[1] = null
        } else {
            FeedCacheManager.getKeva().storeInt("shownTimesToday", if (sameDay) times + 1 else 1)
            FeedCacheManager.getKeva().storeLong("lastShownTime", System.currentTimeMillis())
        }
        // 前置信息获取完成
        markReady()
        // Migration runs before any query, so the queries read the current cache layout.
        FeedCacheMigrator.INSTANCE.migrateCacheVersion()
        val days = if (CacheConfig.isFeedCacheLazyEnabled()) (FeedSettingsAccessor.lazyValueOne.value as Number).toInt()
        else FeedSettingsAccessor.getIntValueTwo()
        // Only an empty key counts as invalid; for a null key, null?.isEmpty() gives null, which
        // is != true, so it is valid.
        val valid = keys[0]?.isEmpty() != true
        if (!valid) {
            cacheValid = false
            errorCode = 2
        } else {
            cacheValid = true
            ColdBootState.advanceBootStep(1)
        }
        if (cacheValid) {
            cacheQueryResult = FeedCacheHelper.queryCache(FeedCacheDaoParams(
                CacheTypes.feedTypes,
                1,
                0,
                -1,
                true, 0, days, FeedSettingsAccessor.getIntValueThree(),
                false, cacheAwemeIds
            ))
            // A successful query still fails here unless it filled cacheAwemeIds.
            if (cacheQueryResult?.success == true && !cacheQueryResult?.data.isNullOrEmpty() && cacheAwemeIds.isNotEmpty()) {
                errorCode = 200
                cacheValid = true
            } else { // 不成功 失败
                errorCode = cacheQueryResult?.code ?: -1
                cacheValid = false
            }
        }
        if (!cacheValid) {
            cacheQueryResult = when {
                // A successful query is recoded by the sources it returned: both gives 204, reuse
                // only gives 202, mdl only gives 203, and neither becomes a failure with code 2.
                CacheConfig.isCacheSwitchOn() && CacheConfig.isNewCacheEnabled() -> {
                    FeedCacheHelper.queryCache(FeedCacheDaoParams(
                        CacheTypes.mdlTypes,
                        1,
                        -1,
                        -1, true, 0,
                        days, FeedSettingsAccessor.getIntValueFour(), false, cacheAwemeIds
                    )).also { response ->
                        if (response.success) {
                            var hasFeed = false
                            var hasMdl = false
                            response.data?.forEach {
                                if (it.source in CacheTypes.reuseTypes) hasFeed = true
                                else if (it.source == "mdl_cache") hasMdl = true
                            }
                            response.code = when {
                                hasFeed && hasMdl -> 204
                                hasFeed -> 202
                                hasMdl -> 203
                                else -> {
                                    response.success = false
                                    2
                                }
                            }
                        }
                    }
                }
                CacheConfig.isCacheSwitchOn() -> {
                    FeedCacheHelper.queryCache(FeedCacheDaoParams(
                        arrayListOf("mdl_cache"),
                        1,
                        -1,
                        -1, true, 0,
                        days, FeedSettingsAccessor.getIntValueFour(), false, cacheAwemeIds
                    )).also { response ->
                        if (response.success) response.code = 203
                    }
                }
                CacheConfig.isNewCacheEnabled() -> {
                    FeedCacheHelper.queryCache(FeedCacheDaoParams(
                        CacheTypes.reuseTypes,
                        1,
                        -1,
                        -1, true, 0,
                        days, FeedSettingsAccessor.getIntValueFour(), false, cacheAwemeIds
                    )).also { response ->
                        if (response.success) response.code = 202
                    }
                }
                else -> CacheResponseFactory.ofError(2, null)
            }
            // Only this second source sets usedFromPinned.
            if (cacheQueryResult?.success == true && !cacheQueryResult?.data.isNullOrEmpty() && cacheAwemeIds.isNotEmpty()) {
                usedFromPinned = true
                ColdBootState.advanceBootStep(1)
                errorCode = cacheQueryResult?.code ?: -1
                cacheValid = true
            }
        }
        if (!cacheValid) {
            // This last source is only tried when force cache is on; its success is recoded to
            // 205.
            cacheQueryResult = if (FeedCacheSettings.isForceCache()) {
                FeedCacheHelper.queryCache(FeedCacheDaoParams(
                    arrayListOf("mdl_downloading"), 0, 0, -1, true, 0,
                    days, 0, false, cacheAwemeIds
                )).also {
                    if (it.success) it.code = 205
                }
            } else CacheResponseFactory.ofError(2, null)
            if (cacheQueryResult?.success == true && !cacheQueryResult?.data.isNullOrEmpty() && cacheAwemeIds.isNotEmpty()) {
                useLocalVideoPath = true
                ColdBootState.advanceBootStep(1)
                errorCode = cacheQueryResult?.code ?: -1
                cacheValid = true
            }
        }
        // Filled by the pinned query and joined with commas into pinnedIdString.
        val adIds = ArrayList<String>()
        if (FeedBoolSettingOne.getValue()) {
            // keys[1] is null when the daily limits above skipped it or when the setting was off
            // during key loading; ad code 2 follows.
            if (!keys[1].isNullOrEmpty()) {
                pinnedResult = FeedCacheHelper.queryCache(FeedCacheDaoParams(
                    CacheConfig.getCacheIdList(),
                    1,
                    0,
                    -1, true, 0,
                    FeedIntSettingTwo.getValue(), FeedSettingsAccessor.getIntValueThree(), false, adIds
                ))
                pinnedIdString = adIds.joinToString(",")
                if (pinnedResult?.success == true && pinnedResult?.data != null) {
                    errorCodeAd = 200
                    // A non-null result counts as success even when its list is empty.
                    prefetchTask = TaskExecutor.submit(CacheItemsBuilder.INSTANCE)
                } else {
                    errorCodeAd = 2
                }
            } else {
                errorCodeAd = 2
            }
        }
        // The key is stored before pinnedAid is inserted, at min(size, setting) as in preloadFeed,
        // so the data value alone includes the pinned id.
        if (cacheValid && cacheQueryResult?.success == true && !cacheQueryResult?.data.isNullOrEmpty()) {
            FeedCacheState.setCacheKey(FeedCacheUtils.joinUnique(cacheAwemeIds))
            if (FeedBoolSettingOne.getValue() && FeedIntSettingOne.getValue() >= 0) {
                val i = minOf(cacheAwemeIds.size, FeedIntSettingOne.getValue())
                cacheAwemeIds.add(i, pinnedAid)
                FeedCacheState.setCacheData(FeedCacheUtils.joinUnique(cacheAwemeIds))
            }
        } else {
            this@PreloadingFeedCacheManager.onResume()
        }
    }

    /**
     * Appends the ids and rebuilds the joined form, so shouldSkip sees them.
     */
    override fun onIds(ids: ArrayList<String>) {
        cacheAwemeIds.addAll(ids)
        cacheIds = FeedCacheUtils.joinUnique(cacheAwemeIds)
    }
    /**
     * Re-enqueues the id if it came from the second source or from RecommendFeedCacheLoader's
     * cache. If it belongs to any feed or pinned source, it is removed from three stores, the used
     * count grows (-1 by default, so the first error stores 0) and it is queued once in
     * pendingVideos.
     */
    override fun onError(id: String?) {
        if (id.isNullOrEmpty()) return
        if (usedFromPinned && cacheAwemeIds.contains(id)) {
            VideoCacheManager.enqueue(id)
        }
        if (RecommendFeedCacheLoader.hasLoadedCache && RecommendFeedCacheLoader.cachedAwemeIds.contains(id)) {
            VideoCacheManager.enqueue(id)
        }
        if (useLocalVideoPath) {
            FeedCacheHelper.removeStoredId(id, "mdl_downloading")
        }
        val allFeedIds = FeedCacheHelper.expandSourceIds(CacheTypes.feedTypes) +
            FeedCacheHelper.expandSourceIds(CacheConfig.getCacheIdList())
        if (allFeedIds.contains(id)) {
            FeedCacheHelper.removeStoredId(id, "feed_cache")
            FeedCacheHelper.removeStoredId(id, "mdl_download")
            FeedCacheHelper.removeStoredId(id, "ads_download")
            val usedNum = FeedCacheStore.getKeva().getInt("key_feed_cache_num_of_used", -1)
            FeedCacheStore.setUsedCacheNum(usedNum + 1)
            if (!VideoCacheManager.pendingVideos.contains(id)) {
                VideoCacheManager.pendingVideos.add(id)
            }
        }
    }

    /**
     * Starts FeedCacheManager's cache only on the first call.
     */
    override fun onResult(isResume: Boolean) {
        if (!cacheStarted) {
            cacheStarted = true
            FeedCacheManager.startCache(true, isResume)
        }
    }
    /**
     * Returns true once after getFeedList handed out a list, then false until the next hand-out.
     */
    override fun isLoaded(): Boolean {
        val v = shouldRefresh
        if (v) shouldRefresh = false
        return v
    }
    override fun onStart() {
        ExecutorProvider.getExecutor().execute(CacheStartRunnable.INSTANCE)
    }
    /**
     * Matches awemeId as text within the joined cacheIds, case-sensitively; it returns false while
     * either value is null.
     */
    override fun shouldSkip(awemeId: String?): Boolean {
        if (awemeId == null || cacheIds == null) return false
        return cacheIds?.contains(awemeId, false) ?: false
    }
    /**
     * Runs at most once under idLock. idPreloadDone is set even when refreshCacheState was skipped
     * because a feed was already preloaded.
     */
    override fun onPause() {
        synchronized(idLock) {
            if (idPreloadDone) return
            ServiceHolder.instance.start("feed_cache_preload_id_duration",false)
            if (preloadedFeed == null) {
                refreshCacheState()
            }
            ServiceHolder.instance.stop("feed_cache_preload_id_duration",false)
            idPreloadDone = true
        }
    }
    /**
     * Clears the ids and published state, moves the boot step by -100, and signals both latches so
     * waiters don't block. It then starts the normal preload.
     */
    override fun onResume() {
        cacheIds = ""
        cacheAwemeIds.clear()
        ColdBootState.advanceBootStep(-100)
        FeedCacheState.setDataState("")
        FeedCacheState.setCacheData("")
        FeedCacheState.setCacheKey("")
        FeedCacheState.signalDataLatch()
        FeedCacheState.signalCacheLatch()
        FeedPreloadHelper.preloadIfEnabled()
    }
    /**
     * The first call blocks until preloading finishes. The list is read under feedLock and then
     * cleared, so a later call returns null.
     */
    override fun getFeedList(): FeedItemList? {
        preloadFeed()
        val result = synchronized(feedLock) {
            preloadedFeed
        }
        if (result != null) {
            shouldRefresh = true
            feedTaken = true
        }
        preloadedFeed = null
        return result
    }
    /**
     * Registers the foreground observer only on the first call.
     */
    override fun onRefresh() {
        if (scheduled) return
        scheduled = true
        ActivityTracker.foregroundObservers.add(FeedRefreshObserver.INSTANCE)
    }
    override fun hasMore(): Boolean {
        return true
    }
    /**
     * Waits at most 500 ms for markReady; whether the wait timed out is ignored, and an interrupt
     * is printed and swallowed.
     */
    override fun onFinish() {
        if (latchReleased) return
        try {
            readyLatch.await(500L, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
    override fun getStrings(): Array<String?> {
        return loadCacheKeys()
    }
    override fun isEmpty(): Boolean {
        val v = feedTaken
        if (v) feedTaken = false
        return v
    }
    /**
     * Loads the keys as a side effect and returns true.
     */
    override fun isCached(): Boolean {
        loadCacheKeys()
        return true
    }
    /**
     * True only when the downloading-file source supplied the cache.
     */
    override fun isNetworkAvailable(): Boolean {
        return useLocalVideoPath
    }
}
