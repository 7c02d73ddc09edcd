/*
 * Runs one of eight small jobs picked by an integer code, with the string key as the job's input:
 * return the key, run and drop a keyed callback, log an event, mark a download as timed out, show
 * a toast, post a permission-guide event, or run the offline cache sync. The sync takes up most of
 * the file. A shared running flag keeps it from running twice at once, and counters held in
 * OfflineCacheSync carry targets from one step to the next. When offline mode is off it refills
 * and trims history and nearby-share records. When it is on it sets a target from free space,
 * downloads silent videos and trims the surplus, then cleans files, resets counters and reloads
 * ids.
 */
package app.feed

import android.text.TextUtils
import android.widget.Toast
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator
import java.util.Collections

/**
 * key is a mutable field visible to Java callers and is read again on every invoke. Codes 0 to 7
 * pick a job, and any other code returns null. Code 0 returns the key, code 1 returns null, and
 * codes 2 to 7 return Unit because their helpers return nothing.
 */
class CacheTask(@JvmField var key: String, val taskType: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (taskType) {
            0 -> key
            1 -> {
                invokeCallback()
                null
            }
            2 -> logDecompression()
            3 -> logPermissionRequest()
            4 -> markDownloadTimeout()
            5 -> showToast()
            6 -> postPermissionGuide()
            7 -> runCacheSync()
            else -> null
        }
    }

    private fun invokeCallback() {
        // Looks up the callback by key and runs it only if one is registered. It is removed
        // afterwards whether or not it existed. If the callback throws, the remove step is never
        // reached.
        MainThreadRunner.keyedCallbacks[key]?.invoke()
        MainThreadRunner.keyedCallbacks.remove(key)
    }

    private fun logDecompression() {
        AppEventLogger.logMap("prf_lynx_decompression_action", EventParams().put("log", key).params)
    }

    private fun logPermissionRequest() {
        val params = EventParams().put("scene", "permission_request").put("situation", key)
        // Only the "shoot" situation gets an enter_from value, taken from
        // CreativePermissionManager.shootSource.
        if (TextUtils.equals(key, "shoot")) {
            params.put("enter_from", CreativePermissionManager.shootSource)
        }
        EventRecordLogger.sendEvent("tools_performance_permission", params.params)
    }

    private fun markDownloadTimeout() {
        val key = this.key
        // Returns silently when no download task is registered under this key.
        val task = DownloadCacheManager.downloadTasks[key] ?: return
        // Cancelled, already timed-out and downloaded tasks are left alone, so a late timeout
        // cannot overwrite a final state. Any other status is switched to TIMEOUT.
        if (task.status === VideoCacheDownloadStatus.CANCEL || task.status === VideoCacheDownloadStatus.TIMEOUT || task.status === VideoCacheDownloadStatus.MDL_DOWNLOADED) {
            return
        }
        DownloadCacheManager.downloadTasks[key]?.status = VideoCacheDownloadStatus.TIMEOUT
        // Reports the request as failed with errorCode "3". The scene is read again from the map
        // entry that was just updated.
        DownloadCacheManager.reportEvent("cache_video_request_response", mapOf(
            "request_for_ad" to task.isAd.toString(),
            "is_success" to "0",
            "errorCode" to "3",
            "error_msg" to "timeout",
            "scene" to DownloadCacheManager.downloadTasks[key]?.scene
        ))
    }

    private fun showToast() {
        // The key itself is the toast text, shown on the application context for the short
        // duration.
        Toast.makeText(AppEnvironmentHolder.application, key, Toast.LENGTH_SHORT).show()
    }

    private fun postPermissionGuide() {
        // Wraps the key in a DMPermissionGuide payload and dispatches it under the
        // "dm_permission_guide" event name.
        AppEventCenter.isMainThread().dispatchEvent(KeyValuePair("dm_permission_guide", DMPermissionGuide(key)))
    }

    private fun runCacheSync() {
        // Re-entry guard, checked before the try block so a second call never clears the flag of a
        // sync that is still running. Every later exit, including the early returns inside the
        // try, clears it in the finally block.
        if (OfflineCacheSync.syncRunning) return
        try {
            OfflineCacheSync.syncRunning = true
            // Stores whether the app is in the background. Both branches then abort in that case
            // when the image cache switch is off.
            OfflineCacheSync.cleanupRunning = ActivityTracker.background
            if (!OfflineCacheSwitchGate.isOfflineModeEnabled()) {
                val isCheckAllowed = OfflineModeChecker.isOfflineCheckAllowed()
                if (isCheckAllowed) {
                    // A feed_cache_finish trigger does nothing when nearby transfer is
                    // unavailable.
                    if (key == "feed_cache_finish" && !TransferServiceProxy.INSTANCE.isNearbyAvailable()) return
                    when {
                        // nearby_share_enter skips the background and image-switch abort. Every
                        // other key is subject to it.
                        key == "nearby_share_enter" -> {}
                        OfflineCacheSync.cleanupRunning && !OfflineCacheSwitchGate.isImageCacheSwitchOn() -> return
                        else -> {}
                    }
                    // Sets the refill budget: nearbyShareCount for nearby_share_enter,
                    // historyCount for any other key.
                    OfflineCacheSync.retryCount = if (key == "nearby_share_enter") OfflineModeConfigProvider.getConfig().nearbyShareCount else OfflineModeConfigProvider.getConfig().historyCount
                    OfflineIdCache.INSTANCE.ensureIdsLoaded()
                    OfflineCacheSync.recordReuseUsage()
                    // The threshold is in GiB and multiplied by 2^30 to get bytes. For example, a
                    // threshold of 2 means below 2,147,483,648 free bytes the budget drops to 0,
                    // so no history videos are requested.
                    if (MemoryUtil.availableBytes() < OfflineModeConfigProvider.getConfig().memoryThresholdGb * 1024 * 1048576L) {
                        OfflineCacheSync.retryCount = 0
                    }
                    val typeKeys = OfflineModeHelper.getTypeKeys()
                    val dedupedAids = OfflineAidStore.instance.dedupAids(OfflineModeHelper.getTypeKeys())
                    // Queries records of every type key with the seven filters, sorted by
                    // TaskPriorityComparator. The same result feeds the record sync and the
                    // history count below.
                    val awemes = OfflineVideoDbHelper.queryFeedItems(AwemeDataDaoParams(typeKeys, 0, 0, 0, dedupedAids, false, ListFactory.createList(NonEmptyTextFilter(), RecentFilter(), RecentlyAddedFilter(), TitleFilter(), TagMatchFilter(), NearbyShareFilter(), VideoCoverFilter()), TaskPriorityComparator.instance as Comparator<OfflineAwemeItem>, 92))
                    OfflineCacheSync.syncOfflineRecords(awemes, null)
                    // Requests history only while the budget is positive and history plus nearby
                    // ids are below feedCountLimit. It then subtracts the filtered history already
                    // present. For example, a budget of 10 with 3 filtered history ids requests 7.
                    val retryCount = if (OfflineCacheSync.retryCount > 0) {
                        val historyId = OfflineModeHelper.collectNamesByType(awemes.value, "history_video")
                        val nearbyShareId = OfflineModeHelper.collectNamesByType(awemes.value, "nearby_share")
                        if (nearbyShareId.size + historyId.size < OfflineModeConfigProvider.getConfig().feedCountLimit) {
                            OfflineCacheSync.retryCount - OfflineModeHelper.collectNamesByType(TaskFilters.filter(awemes, ListFactory.createList(StringValueFilter("history_video"), HistoryVideoFilter())).value, "history_video").size
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                    OfflineCacheSync.failedCount = retryCount
                    // Loads that many history videos in AwemePriorityComparator order.
                    HistoryVideoLoader.loadHistoryVideos(OfflineCacheSync.failedCount, AwemePriorityComparator.instance as Comparator<Aweme>, true)
                    val nearbyKeys = ListFactory.createStringList("nearby_share")
                    val nearbyAids = OfflineAidStore.instance.dedupAids(nearbyKeys)
                    val filters = ListFactory.createList(NonEmptyTextFilter(), RecentFilter(), RecentlyAddedFilter(), TitleFilter(), TagMatchFilter(), NearbyShareFilter(), VideoCoverFilter())
                    val comparator = Collections.reverseOrder(ZeroFirstComparator.instance as Comparator<OfflineAwemeItem>)
                    // Nearby-share records are listed in reverse ZeroFirstComparator order, so the
                    // ones at the front of this order are dropped first when over the limit.
                    var list = OfflineVideoDbHelper.queryFeedItems(AwemeDataDaoParams(nearbyKeys, 0, 0, 0, nearbyAids, false, filters, comparator, 92)).value
                    if (list != null) {
                        val size = list.size
                        val nearbyLimit = OfflineModeConfigProvider.getConfig().nearbyLimit
                        val excess = size - nearbyLimit
                        // Only a positive excess trims. For example, 12 records with nearbyLimit
                        // 10 removes the first 2 ids.
                        if (excess > 0) {
                            val it = list.iterator()
                            var removed = 0
                            while (it.hasNext()) {
                                val next = it.next()
                                // Checked after next(), so iteration stops exactly after excess
                                // removals.
                                if (removed >= excess) break
                                OfflineAidStore.removeAid(next.awemeId, next.sourceType)
                                removed++
                            }
                        }
                    }
                    val historyKeys = ListFactory.createStringList("history_video")
                    val aids = OfflineAidStore.instance.dedupAids(historyKeys)
                    val historyFilters = ListFactory.createList(NonEmptyTextFilter(), RecentFilter(), RecentlyAddedFilter(), TitleFilter(), TagMatchFilter(), NearbyShareFilter(), VideoCoverFilter())
                    val comparator2 = Collections.reverseOrder(TaskRangeComparator.instance as Comparator<OfflineAwemeItem>)
                    // History records are reverse-sorted by TaskRangeComparator and trimmed the
                    // same way, down to historyCount.
                    list = OfflineVideoDbHelper.queryFeedItems(AwemeDataDaoParams(historyKeys, 0, 0, 0, aids, false, historyFilters, comparator2, 92)).value
                    var i = 0
                    if (list != null) {
                        val historySize = list.size
                        val historyCount = OfflineModeConfigProvider.getConfig().historyCount
                        val t = historySize - historyCount
                        if (t > 0) {
                            val iterator = list.iterator()
                            while (iterator.hasNext() && i < t) {
                                val item = iterator.next()
                                i++
                                OfflineAidStore.removeAid(item.awemeId, item.sourceType)
                            }
                        }
                    }
                    // Cleanup runs only after all refill and trim steps, then counters reset and
                    // the id cache reloads so the next run starts from store contents.
                    OfflineCacheSync.cleanOrphanFiles()
                    OfflineCacheSync.resetCounters()
                    OfflineIdCache.reloadIds()
                }
            } else {
                // In offline mode a background run with the image cache switch off stops before
                // any work.
                if (OfflineCacheSync.cleanupRunning && !OfflineCacheSwitchGate.isImageCacheSwitchOn()) return
                OfflineIdCache.INSTANCE.ensureIdsLoaded()
                OfflineCacheSync.recordReuseUsage()
                // Target count is picked from four comma-separated tiers by free space in GiB (<1, <2, <4, rest)
                val availableBytes = MemoryUtil.availableBytes()
                val cacheInfo = SimKitServiceLocator.getService().getCacheSize()
                // Adds the cache size to available bytes, or -1 when no cache info exists, and
                // divides by 2^30 to get GiB.
                val freeGb = (availableBytes + (cacheInfo?.getCacheSize() ?: -1L)) / 1.073741824E9
                val levels = OfflineModeConfigProvider.getConfig().cacheCountLevels.split(",")
                // Fewer than four tiers gives a target of 0. With "5,10,20,30" and 3.5 GiB free,
                // the target is 20. A non-numeric tier throws and is caught by the outer handler.
                OfflineCacheSync.pendingCount = if (levels.isNotEmpty() && levels.size >= 4) {
                    when {
                        freeGb < 1.0 -> levels[0].toInt()
                        freeGb < 2.0 -> levels[1].toInt()
                        freeGb < 4.0 -> levels[2].toInt()
                        else -> levels[3].toInt()
                    }
                } else {
                    0
                }
                val typeKeys = OfflineModeHelper.getTypeKeys()
                val dedupedAids = OfflineAidStore.instance.dedupAids(OfflineModeHelper.getTypeKeys())
                // Unlike the other branch, this query uses only the first five filters.
                val awemes = OfflineVideoDbHelper.queryFeedItems(AwemeDataDaoParams(typeKeys, 0, 0, 0, dedupedAids, false, ListFactory.createList(NonEmptyTextFilter(), RecentFilter(), RecentlyAddedFilter(), TitleFilter(), TagMatchFilter()), TaskPriorityComparator.instance as Comparator<OfflineAwemeItem>, 92))
                OfflineCacheSync.syncOfflineRecords(awemes, null)
                val filterList = Collections.singletonList(SilentDownloadFilter())
                val silentFiltered = TaskFilters.filter(awemes, filterList)
                val silentIds = OfflineModeHelper.collectNamesByType(silentFiltered.value, "silent_download")
                val historyIds = OfflineModeHelper.collectNamesByType(silentFiltered.value, "history_video")
                val maxSilentCount = OfflineModeConfigProvider.getConfig().maxSilentCount
                // A positive or zero surplus means existing silent and history records already
                // meet the target.
                val surplus = silentIds.size + historyIds.size - OfflineCacheSync.pendingCount
                val silentSize = silentIds.size
                val historySize = historyIds.size
                // When the target is met, neither silent downloads nor history are requested. The
                // surplus becomes the number of records to remove.
                if (surplus >= 0) {
                    OfflineCacheSync.successCount = 0
                    OfflineCacheSync.failedCount = 0
                    OfflineCacheSync.skippedCount = surplus
                } else {
                    // Otherwise it splits the shortfall. With target 20, maxSilentCount 8, 3
                    // silent and 5 history, the silent target is 5 and the history target is 20 -
                    // 8 - 5 = 7. Values at or below zero request nothing.
                    OfflineCacheSync.successCount = maxSilentCount - silentSize
                    OfflineCacheSync.failedCount = OfflineCacheSync.pendingCount - Math.max(maxSilentCount, silentSize) - historySize
                    OfflineCacheSync.skippedCount = 0
                }
                // Loads history for the target computed above, ordered by PlayFinishComparator,
                // with the flag false where the other branch passes true.
                HistoryVideoLoader.loadHistoryVideos(OfflineCacheSync.failedCount, PlayFinishComparator.instance as Comparator<Aweme>, false)
                val silentTarget = OfflineCacheSync.successCount
                // Silent download runs only when the startup switch is enabled. produceCode stays
                // -1 unless a step sets it.
                if (OfflineSwitchStartupConfig.enabled) {
                    var produceCode = -1
                    var silentSuccessCount = 0
                    try {
                        OfflineModeReporter.setTargetCount("silent_download", silentTarget)
                        if (silentTarget > 0) {
                            val silentBatchThreshold = OfflineModeConfigProvider.getConfig().silentBatchThreshold
                            // A target not above silentBatchThreshold fetches nothing and reports
                            // code 5.
                            if (silentTarget <= silentBatchThreshold) {
                                OfflineModeConfigProvider.getConfig()
                                produceCode = 5
                            } else {
                                val feed = HomePageServiceImpl.getHomePageService(false).fetchOfflineFeed(silentTarget)
                                if (feed != null) {
                                    val awemeDescriptions = ArrayList<String>(CollectionUtils.capacity(feed, 10))
                                    for (aweme in feed) {
                                        awemeDescriptions.add("aid:" + aweme.aid + ", context_level:" + aweme.contentLevel)
                                    }
                                }
                                // A null or empty feed reports code 302.
                                if (feed == null || feed.isEmpty()) {
                                    produceCode = 302
                                } else {
                                    // Ids already cached, pending on the home page or pending in
                                    // OfflineFeedManager are skipped, so no video is stored twice.
                                    val excludedIds = ArrayList<String>()
                                    OfflineIdCache.INSTANCE.ensureIdsLoaded()
                                    excludedIds.addAll(OfflineIdCache.cachedIds)
                                    excludedIds.addAll(HomePageServiceImpl.getHomePageService(false).getPendingPageKeys())
                                    excludedIds.addAll(OfflineFeedManager.pendingIds)
                                    for (aweme in feed) {
                                        // Stops once the silent target is reached. Items are also
                                        // skipped when they are invalid or their content is not
                                        // allowed.
                                        if (silentSuccessCount >= silentTarget) break
                                        if (excludedIds.contains(aweme.aid) || !OfflineModeHelper.isValidAweme(aweme) || !OfflineModeHelper.isContentAllowed(aweme)) continue
                                        val downloadVideo = VideoDownloadWaiter.INSTANCE.downloadVideo(aweme)
                                        val localFilePath = downloadVideo?.filePath
                                        // Only a downloaded result with a non-empty path that is
                                        // confirmed cached is stored. Any other non-null result
                                        // overwrites produceCode with its errorCode, so the last
                                        // failure is reported.
                                        if (downloadVideo?.state === VideoDownloadWaitState.MDL_DOWNLOADED) {
                                            if (!localFilePath.isNullOrEmpty() && VideoDownloadWaiter.isVideoCached(localFilePath)) {
                                                val cacheDuration = downloadVideo?.startTime ?: -1L
                                                val logPb = aweme.feedLogPb
                                                val contentLevel = aweme.contentLevel
                                                val extras = CacheExtras()
                                                OfflineModeHelper.applyUserActions(aweme, extras)
                                                // The aid is registered, counted and its covers
                                                // cached only when the record insert succeeds.
                                                if (OfflineVideoDbHelper.insertFeedRecord(aweme, "silent_download", 0, logPb, contentLevel, "mdl", localFilePath, cacheDuration, extras)) {
                                                    OfflineAidStore.addAid(aweme.aid, "silent_download")
                                                    silentSuccessCount++
                                                    OfflineCoverCache.cacheAwemeCovers(aweme, aweme.aid)
                                                }
                                            }
                                        } else if (downloadVideo != null) {
                                            produceCode = downloadVideo.errorCode
                                        }
                                    }
                                }
                            }
                        }
                    } catch (th: Throwable) {
                        // Errors in the download loop are swallowed here so the steps after it
                        // still run.
                        th.message
                    } finally {
                        // Always reports the success count and the last produce code, even after
                        // an exception.
                        OfflineModeReporter.setSuccessAndProduceCode("silent_download", silentSuccessCount, produceCode)
                    }
                }
                val skippedCount = OfflineCacheSync.skippedCount
                // A surplus removes that many records from all types, listed in reverse
                // TaskPriorityComparator order with PendingPlayFilter applied.
                if (skippedCount > 0) {
                    val skippedKeys = OfflineModeHelper.getTypeKeys()
                    val skippedAids = OfflineAidStore.instance.dedupAids(OfflineModeHelper.getTypeKeys())
                    val nearEndFilters = ListFactory.createList(NonEmptyTextFilter(), RecentFilter(), RecentlyAddedFilter(), TitleFilter(), TagMatchFilter(), PendingPlayFilter())
                    val reverseOrder = Collections.reverseOrder(TaskPriorityComparator.instance as Comparator<OfflineAwemeItem>)
                    var proceedCount = 0
                    val skippedItems = OfflineVideoDbHelper.queryFeedItems(AwemeDataDaoParams(skippedKeys, 0, 0, 0, skippedAids, false, nearEndFilters, reverseOrder, 92)).value
                    if (skippedItems != null) {
                        for (offlineAwemeItem in skippedItems) {
                            if (proceedCount >= skippedCount) break
                            OfflineAidStore.removeAid(offlineAwemeItem.awemeId, offlineAwemeItem.sourceType)
                            proceedCount++
                        }
                    }
                } else {
                    // With no surplus, records beyond the target are still trimmed in reverse
                    // TaskOrderComparator order.
                    val tileKeys = OfflineModeHelper.getTypeKeys()
                    val tileAids = OfflineAidStore.instance.dedupAids(OfflineModeHelper.getTypeKeys())
                    val tileFilters = ListFactory.createList(NonEmptyTextFilter(), RecentFilter(), RecentlyAddedFilter(), TitleFilter(), TagMatchFilter())
                    val tileOrder = Collections.reverseOrder(TaskOrderComparator.instance as Comparator<OfflineAwemeItem>)
                    val tileData = OfflineVideoDbHelper.queryFeedItems(AwemeDataDaoParams(tileKeys, 0, 0, 0, tileAids, false, tileFilters, tileOrder, 92)).value
                    if (tileData != null) {
                        // For example, 25 records with target 20 removes the first 5. A zero or
                        // negative difference removes nothing because the loop breaks at once.
                        val tilesRemoved = tileData.size - OfflineCacheSync.pendingCount
                        var count = 0
                        for (tileItem in tileData) {
                            if (count >= tilesRemoved) break
                            OfflineAidStore.removeAid(tileItem.awemeId, tileItem.sourceType)
                            count++
                        }
                    }
                }
                OfflineCacheSync.cleanOrphanFiles()
                // A null throwable reports a successful produce run, while a failure is reported
                // with its throwable in the outer handler.
                OfflineModeReporter.reportProduce(null)
                OfflineCacheSync.resetCounters()
                OfflineIdCache.reloadIds()
            }
        } catch (t: Throwable) {
            // Any throwable from either branch ends up here and is reported instead of
            // propagating.
            OfflineModeReporter.reportProduce(t)
            t.message
        } finally {
            // Clearing the flag in finally lets the next trigger run even after an early return or
            // an exception.
            OfflineCacheSync.syncRunning = false
        }
    }
}
