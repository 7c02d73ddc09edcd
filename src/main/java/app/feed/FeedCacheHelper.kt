/*
 * Reads and writes a local database of cached feed videos. Beside it, a key-value store holds one
 * id string for each source type. queryCache turns request parameters into a where clause, runs
 * it, passes the rows through a filter chain and then picks rows by count and skip rules, copying
 * the chosen ids and awemes into collections the caller owns. reuseCacheItems runs queryCache and
 * then prunes each type's stored id list to the ids it still finds. Single-row lookups, inserts
 * and source rewrites go through queryByAwemeId, some inside database transactions. The id-list
 * helpers all read and write through getStorageKey, which ignores source types it does not map.
 */
package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme

object FeedCacheHelper {

    /**
     * Returns error 2 when nothing can be queried, error 7 when rows matched but the skip rule
     * consumed them all, and the filter's code when filtering leaves nothing. Otherwise it returns
     * success with the picked items, which may be empty if every row lacked an id or, on load
     * more, an aweme.
     */
    @JvmStatic
    fun queryCache(params: FeedCacheDaoParams): CacheResponse<ArrayList<VideoCacheItem>?> {
        val sourceTypes = params.cacheKeys
        val isPreload = params.isRefresh
        val isLoadMore = params.isLoadMore
        val maxPreload = params.cacheLimit
        val excludeIds = params.excludeKeys
        val includeIds = params.includeKeys

        var result: CacheResponse<ArrayList<VideoCacheItem>?>

        // On refresh, the stored ids of the requested types minus includeKeys must leave at least
        // one id, or the database is not queried at all.
        if (isPreload) {
            val sourceIds = expandSourceIds(sourceTypes)
            if (includeIds != null && includeIds.isNotEmpty()) {
                for (id in includeIds) {
                    if (sourceIds.contains(id)) {
                        sourceIds.remove(id)
                    }
                }
            }
            if (sourceIds.isEmpty()) {
                return CacheResponseFactory.ofError(2, null)
            }
        }

        // "mp4_reuse" is served from the plain feed cache
        val cacheKeys = ArrayList<String>()
        // The order of sourceTypes is kept and only mp4_reuse is collapsed into a single
        // feed_cache, so any other duplicates stay and produce repeated OR terms.
        val iterator = sourceTypes.iterator()
        while (iterator.hasNext()) {
            val source = iterator.next()
            if (source == "mp4_reuse") {
                if (!cacheKeys.contains("feed_cache")) {
                    cacheKeys.add("feed_cache")
                }
            } else {
                cacheKeys.add(source)
            }
        }

        val videoType = params.pageNum
        val preloadCount = params.maxCount
        val maxIndex = params.lastIndex
        val minIndex = params.offset

        val cacheKeysSql = StringBuilder()
        cacheKeysSql.append(FeedCacheColumn.COLUMNS_AWEME_ID.key).append(" is not null")

        // Empty only when sourceTypes is empty, since each entry either adds a key or maps to
        // feed_cache.
        if (cacheKeys.size == 0) {
            result = CacheResponseFactory.ofError(2, null)
        } else {
            when {
                cacheKeys.size == 1 -> {
                    val sourceType = cacheKeys[0]
                    // A lone "all" key adds no source condition, so every row with an aweme id
                    // matches; "all" next to other keys is compared as a literal value.
                    if (sourceType != "all") {
                        cacheKeysSql.append(" AND ").append(FeedCacheColumn.COLUMNS_SOURCE_TYPE.key).append(" = '").append(sourceType).append("'")
                    }
                }
                else -> {
                    val condition = StringBuilder()
                    cacheKeys.forEachIndexed { index, key ->
                        if (index != 0) {
                            condition.append(" OR ")
                        }
                        condition.append(FeedCacheColumn.COLUMNS_SOURCE_TYPE.key).append(" = '").append(key).append("'")
                    }
                    cacheKeysSql.append(" AND (").append(condition).append(")")
                }
            }

            // Rows come back least-used first, with ties broken by cache time, and the pick loop
            // below walks them in that order.
            val orderBy = "${FeedCacheColumn.COLUMNS_USAGE_COUNT.key}, ${FeedCacheColumn.COLUMNS_CACHE_TIME.key}"
            // pageNum selects rows with video when above zero, without video when zero, and either
            // when negative.
            when {
                videoType > 0 -> cacheKeysSql.append(" AND ").append(FeedCacheColumn.COLUMNS_HAS_VIDEO.key).append(" = 1")
                videoType == 0 -> cacheKeysSql.append(" AND ").append(FeedCacheColumn.COLUMNS_HAS_VIDEO.key).append(" = 0")
            }
            when {
                // An exact usage count in maxCount wins. Only when maxCount is negative do
                // lastIndex and offset bound the count, each applied only if non-negative; for
                // example, lastIndex 3 with offset -1 gives usage_count <= 3.
                preloadCount >= 0 -> cacheKeysSql.append(" AND ").append(FeedCacheColumn.COLUMNS_USAGE_COUNT.key).append(" = ").append(preloadCount)
                else -> {
                    if (maxIndex >= 0) {
                        cacheKeysSql.append(" AND ").append(FeedCacheColumn.COLUMNS_USAGE_COUNT.key).append(" <= ").append(maxIndex)
                    }
                    if (minIndex >= 0) {
                        cacheKeysSql.append(" AND ").append(FeedCacheColumn.COLUMNS_USAGE_COUNT.key).append(" >= ").append(minIndex)
                    }
                }
            }

            val cacheResponse = FeedCacheDatabase.INSTANCE.openDatabase().queryItems(CacheQuery().apply {
                where = cacheKeysSql.toString()
                order = orderBy
            })
            // The chain is chosen from the original keys, so mp4_reuse still selects the registry
            // filters even though it was queried as feed_cache. The keys are checked in the order
            // all, mp4_reuse, ads_download.
            val filterChain = when {
                params.cacheKeys.contains("all") -> {
                    arrayListOf("all")
                    FeedFilterChain(FeedFilterRegistry.filters)
                }
                params.cacheKeys.contains("mp4_reuse") -> {
                    arrayListOf("all")
                    FeedFilterChain(FeedFilterRegistry.filters)
                }
                params.cacheKeys.contains("ads_download") -> {
                    // Ad downloads add CacheStatusRule, and on refresh MembershipRule goes last;
                    // in the default chain it sits before DownloadingStateRule instead.
                    val rules = mutableListOf<FeedFilter>(NonEmptyKeyRule(), AwemeValidRule(), CacheExpiryRule(params.isForce), CacheStatusRule(), DownloadingStateRule())
                    FeedFilterChain(if (params.isRefresh) rules.apply { add(MembershipRule()) } else rules)
                }
                else -> {
                    val rules = ArrayList<FeedFilter>()
                    rules.add(NonEmptyKeyRule())
                    rules.add(AwemeValidRule())
                    rules.add(CacheExpiryRule(params.isForce))
                    if (params.isRefresh) {
                        rules.add(MembershipRule())
                    }
                    rules.add(DownloadingStateRule())
                    FeedFilterChain(rules)
                }
            }
            result = filterChain.filter(cacheResponse)
        }

        result.data?.size

        if (result.data != null && result.data?.isNotEmpty() == true) {
            // includeKeys are applied as a second filter through ExcludedIdsRule, and an empty
            // result keeps that filter's response code.
            if (includeIds != null && includeIds.isNotEmpty()) {
                arrayListOf("all")
                val rules = ArrayList<FeedFilter>()
                rules.add(ExcludedIdsRule(includeIds))
                result = FeedFilterChain(rules).filter(result)
                if (result.data == null || result.data?.isEmpty() == true) {
                    return CacheResponseFactory.ofError(result.code, null)
                }
            }

            val cacheKeysSQL = ArrayList<VideoCacheItem>()
            var i = 0
            var pass = 0
            val iterator2 = result.data!!.iterator()
            while (true) {
                if (!iterator2.hasNext()) {
                    break
                }
                val item = iterator2.next()
                if (item.id == null) {
                    continue
                }

                // A cacheLimit of zero or less means no cap. Otherwise the loop stops once i
                // reaches it; for example, a limit of 3 stops before a fourth pick.
                if (maxPreload in 1..i) {
                    break
                }
                // params.isPreload is not the local isPreload, which holds isRefresh. When it is
                // true, the first cacheExpiry usable rows are skipped and the rest taken. When
                // false, the first row is taken, the next cacheExpiry rows are skipped and all
                // later rows are taken. For example, false with cacheExpiry 2 over rows A to E
                // picks A, skips B and C, and picks D and E. With cacheExpiry 0, every row is
                // taken.
                if ((!params.isPreload || pass >= params.cacheExpiry) && (params.isPreload || i <= 0 || pass >= params.cacheExpiry)) {
                    // On load more, a row without an aweme is dropped without counting as picked
                    // or skipped. Otherwise its aweme is tagged with cacheType and appended to the
                    // caller's feed list.
                    if (isLoadMore) {
                        val aweme = item.getAweme()
                        if (aweme == null) {
                            continue
                        }
                        aweme.awemeCacheSceneType = params.cacheType
                        val feedItemList = params.feedItemList
                        feedItemList?.items?.add(aweme)
                    }
                    cacheKeysSQL.add(item)
                    // Picked ids are also appended to excludeKeys, a list the caller passes in and
                    // keeps.
                    excludeIds?.add(item.id)
                    i++
                } else {
                    pass++
                }
            }

            // Error 7 means usable rows existed but all were skipped. Zero picks with zero skips
            // is still a success, with an empty list.
            if (i <= 0 && pass > 0) {
                result = CacheResponseFactory.ofError(7, null)
            } else {
                result = CacheResponseFactory.ofSuccess(cacheKeysSQL)
            }
        } else {
            result = CacheResponseFactory.ofError(result.code, null)
        }
        return result
    }

    /**
     * When limit is not positive, returns 0 after rewriting each type's stored list from a null
     * list. Otherwise returns the number of grouped ids, capped at limit, in type-order mode, or
     * the size of allowed after the query in the other mode.
     */
    @JvmStatic
    fun reuseCacheItems(
        sourceTypes: ArrayList<String>,
        limit: Int,
        assignByTypeOrder: Boolean,
        extraIds: ArrayList<String>
    ): Int {
        if (limit <= 0) {
            sourceTypes.forEach { saveIds(null, it) }
            return 0
        }

        var totalCount = 0
        val allowed = ArrayList<String>()
        // The query runs with the given types and the empty allowed list, and only its data is
        // used. An error response gives null, which leaves only extraIds eligible to stay stored.
        val cached = queryCache(
            FeedCacheDaoParams(
                sourceTypes,
                -1, -1, -1, true,
                0, 0, 0, false,
                allowed, null, true, 0
            )
        ).data

        if (assignByTypeOrder) {
            val typeToIds = LinkedHashMap<String, ArrayList<String>>()
            // Rows are grouped by source in query order, and only expired ad rows and rows without
            // ids are dropped. Grouping stops once limit ids are counted in total; for example, a
            // limit of 2 keeps the first two valid rows whatever their types.
            for (item in cached ?: emptyList()) {
                if (totalCount >= limit) break
                val type = item.source ?: ""
                val id = item.id
                if (isTtlValid(item) && id != null && id.isNotEmpty()) {
                    typeToIds
                        .getOrPut(type) { ArrayList() }
                        .add(id)
                    totalCount++
                }
            }

            // Each requested type keeps only the stored ids found in its group or in extraIds; a
            // type with no group keeps only extraIds.
            for (type in sourceTypes) {
                val assigned = typeToIds[type] ?: arrayListOf()
                assigned.addAll(extraIds)
                keepOnlyStoredIds(type, assigned)
            }
        } else {
            // This mode neither caps at limit nor checks TTL, so every cached row of the type that
            // has an id keeps its stored entry.
            totalCount = allowed.size
            for (type in sourceTypes) {
                val assigned = cached
                    ?.filter { it.source == type && !it.id.isNullOrEmpty() }
                    ?.map { it.id!! }
                    ?.toCollection(ArrayList()) ?: arrayListOf()
                assigned.addAll(extraIds)
                keepOnlyStoredIds(type, assigned)
            }
        }
        return totalCount
    }

    /**
     * Saves the item only when queryByAwemeId finds no single row; since that call also returns
     * null when several rows share the id, that case reaches save too. Gives true only when
     * runInTransaction returns true.
     */
    @JvmStatic
    fun checkItemExists(item: VideoCacheItem): Boolean {
        return FeedCacheDatabase.INSTANCE.runInTransaction {
            return@runInTransaction when {
                queryByAwemeId(item.id) != null -> true
                else -> {
                    FeedCacheDatabase.INSTANCE.openDatabase().save(item)
                    true
                }
            }
        } == true
    }

    /**
     * Wraps the aweme in a VideoCacheItem keyed by its aid and stamped with the current time and
     * its top feed timestamp. An existing row with that aid is not saved again.
     */
    @JvmStatic
    fun insertAweme(
        aweme: Aweme,
        useDirect: Boolean,
        sourceType: String,
        uuid: String?,
        maxUse: Int,
        videoUuid: String?,
        cacheStrategy: String?,
        extra: String?,
        downloadUrl: String?,
        downloadPercent: Double
    ): Boolean {
        val item = VideoCacheItem(
            aweme.aid,
            aweme,
            System.currentTimeMillis(),
            useDirect,
            sourceType,
            uuid,
            maxUse,
            videoUuid,
            cacheStrategy,
            extra,
            downloadUrl,
            downloadPercent,
            FeedCacheUtils.getTopFeedTimestamp(aweme)
        )
        return checkItemExists(item)
    }

    /**
     * Single quotes in the id are doubled so it stays one SQL string literal; a null id is
     * interpolated as the text null. Returns null on failure, on no rows, or on more than one row.
     */
    @JvmStatic
    fun queryByAwemeId(awemeId: String?): VideoCacheItem? {
        val query = "${FeedCacheColumn.COLUMNS_AWEME_ID.key} = '${awemeId?.replace("'", "''")}'"
        val cacheResponse = FeedCacheDatabase.INSTANCE.openDatabase().queryItems(CacheQuery().apply {
            where = query
            order = FeedCacheColumn.COLUMNS_CACHE_TIME.key
        })
        if (!cacheResponse.success || cacheResponse.data.isNullOrEmpty() || cacheResponse.data?.size != 1) {
            return null
        }
        return cacheResponse.data?.get(0)
    }

    @JvmStatic
    fun removeStoredId(awemeId: String?, sourceType: String?) {
        if (awemeId.isNullOrEmpty()) return

        val idList = FeedCacheUtils.splitToList(readStoredIds(sourceType))
        if (idList.contains(awemeId)) {
            idList.remove(awemeId)
            storeIds(FeedCacheUtils.joinUnique(idList), sourceType)
        }
    }

    @JvmStatic
    fun addStoredId(awemeId: String?, sourceType: String?) {
        if (awemeId.isNullOrEmpty()) return

        val idList = FeedCacheUtils.splitToList(readStoredIds(sourceType))
        if (!idList.contains(awemeId)) {
            idList.add(awemeId)
            storeIds(FeedCacheUtils.joinUnique(idList), sourceType)
        }
    }

    @JvmStatic
    fun containsStoredId(awemeId: String?, sourceType: String): Boolean {
        if (awemeId.isNullOrEmpty() || sourceType.isEmpty()) return false
        return FeedCacheUtils.splitToList(readStoredIds(sourceType)).contains(awemeId)
    }

    @JvmStatic
    fun keepOnlyStoredIds(sourceType: String?, allowedIds: ArrayList<String>?) {
        val idList = FeedCacheUtils.splitToList(readStoredIds(sourceType))
        val iterator = idList.iterator()
        while (iterator.hasNext()) {
            val id = iterator.next()
            if (allowedIds?.contains(id) != true) {
                iterator.remove()
            }
        }
        saveIds(idList, sourceType)
    }

    @JvmStatic
    fun getCacheSourceTypes(): ArrayList<String> {
        val sourceTypes = ArrayList<String>()
        sourceTypes.addAll(FeedCacheUtils.splitToList(readStoredIds("feed_cache")))
        sourceTypes.addAll(FeedCacheUtils.splitToList(readStoredIds("mdl_download")))
        if (CacheConfig.isNewCacheEnabled()) {
            sourceTypes.addAll(FeedCacheUtils.splitToList(readStoredIds("mp4_download_reuse")))
            sourceTypes.addAll(FeedCacheUtils.splitToList(readStoredIds("mdl_download_reuse")))
        }
        if (CacheConfig.isCacheSwitchOn()) {
            sourceTypes.addAll(FeedCacheUtils.splitToList(readStoredIds("mdl_cache")))
        }
        sourceTypes.addAll(FeedCacheUtils.splitToList(readStoredIds("mdl_downloading")))
        if (AdsCacheSetting.isEnabled()) {
            sourceTypes.addAll(FeedCacheUtils.splitToList(readStoredIds("ads_download")))
            sourceTypes.addAll(FeedCacheUtils.splitToList(readStoredIds("ads_downloading")))
        }
        return sourceTypes
    }

    @JvmStatic
    fun joinIds(sourceTypes: ArrayList<String>?): String? {
        return FeedCacheUtils.joinUnique(expandSourceIds(sourceTypes))
    }

    @JvmStatic
    fun expandSourceIds(sourceTypes: java.util.ArrayList<String>?): java.util.ArrayList<String> {
        val awemeIdSet = ArrayList<String>()
        if (!sourceTypes.isNullOrEmpty()) {
            sourceTypes.forEach { sourceType ->
                val storedIds = FeedCacheUtils.splitToList(readStoredIds(sourceType))
                awemeIdSet.addAll(storedIds)
            }
            return ArrayList(awemeIdSet.distinct())
        }
        return awemeIdSet
    }

    @JvmStatic
    fun saveIds(awemeIdSet: java.util.ArrayList<String>?, sourceType: String?) {
        storeIds(FeedCacheUtils.joinUnique(awemeIdSet), sourceType)
    }

    @JvmStatic
    fun storeIds(awemeIdSet: String?, sourceType: String?) {
        val storageKey = getStorageKey(sourceType) ?: return
        FeedCacheStore.getKeva().storeString(storageKey, awemeIdSet ?: "")
    }

    @JvmStatic
    fun readStoredIds(sourceType: String?): String? {
        val storageKey = getStorageKey(sourceType) ?: return null
        return FeedCacheStore.getKeva().getString(storageKey, "")
    }

    @JvmStatic
    fun getStorageKey(sourceType: String?): String? {
        when (sourceType) {
            "mdl_cache" -> return "feed_cache_ids_mdl_v1"
            "mdl_downloading" -> return "feed_cache_ids_mdl_downloading"
            "mdl_download" -> return "feed_cache_ids_mdl_download"
            "mdl_download_reuse" -> return "feed_cache_ids_mdl_download_reuse"
            "ads_downloading" -> return "feed_cache_ids_ad_downloading"
            "feed_cache" -> return "feed_cache_ids_v3"
            "ads_download" -> return "feed_cache_ids_ad_download"
            "mp4_download_reuse" -> return "feed_cache_ids_v3_reuse"
            else -> return null
        }
    }

    @JvmStatic
    fun isSourceEnabled(awemeId: String, sourceType: String?): Boolean {
        return if (awemeId.isEmpty()) {
            false
        } else {
            FeedCacheDatabase.INSTANCE.runInTransaction {
                val item = queryByAwemeId(awemeId)
                if (item != null) {
                    FeedCacheDatabase.INSTANCE.openDatabase().save(VideoCacheItem(sourceType, item))
                    true
                } else {
                    false
                }
            } == true
        }
    }

    @JvmStatic
    fun isTtlValid(item: VideoCacheItem): Boolean {
        if (!CacheTypes.adsTypes.contains(item.source)) {
            return true
        }

        var isValid = true
        if (CacheTypes.adsTypes.contains(item.source)) {
            val elapsedTime = System.currentTimeMillis() - item.cacheTime
            var ttlSeconds = item.adTopFeedTtl
            if (ttlSeconds <= 0L) {
                ttlSeconds = TopFeedTtlSetting.getValue()
            }

            val ttlMillis = ttlSeconds * 1000L
            isValid = ttlMillis >= elapsedTime

            LinkedHashMap<String, String?>().apply {
                put("aweme_id", item.id)
                put("ttl", ttlMillis.toString())
                put("cache_time", elapsedTime.toString())
                put("is_valid_ttl", isValid.toString())
                FeedCacheUtils.reportEvent("topfeed_ttl_checking", this)
            }
        }

        return isValid
    }

    @JvmStatic
    fun hasAwemeId(awemeId: String?): Boolean {
        val database = FeedCacheDatabase.INSTANCE.openDatabase()
        val cacheQuery = CacheQuery().apply {
            where = "${FeedCacheColumn.COLUMNS_AWEME_ID.key} = '${awemeId?.replace("'", "''")}'"
        }
        return database.exists(cacheQuery)
            .let {
                val cacheResponse = it as CacheResponse<*>?
                (cacheResponse ?: CacheResponseFactory.ofError(1, false))
                    .data as Boolean? ?: false
            }
    }

    @JvmStatic
    fun getItemCategory(awemeId: String?): String? {
        val item = queryByAwemeId(awemeId)
        return item?.source
    }
}
