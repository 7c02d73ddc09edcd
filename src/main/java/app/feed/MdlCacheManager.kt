/*
 * Copies finished downloads into the feed cache. saveMdlCache takes registry entries with status 2
 * and matches each to an Aweme in cachedAwemes. It checks the Aweme's ACL and that no cache list
 * already holds it, then calls prefetchVideo, which blocks until the monitor callback fires or 5
 * seconds pass. Each successful copy is inserted through FeedCacheHelper and its id is added to
 * the mdl_cache list, which also caps how many more can be saved. cachedAwemes must be set before
 * saving, or no file finds its Aweme. Results are reported per item for the first two items and
 * once as a summary.
 */
package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * 推荐流 MDL 缓存管理器
 * 将已下载完成的视频拷贝进 feed 缓存，并上报保存结果。
 */
object MdlCacheManager {

    /** Aweme 列表缓存（供缓存保存时按 aid 查找） */
    @JvmField
    var cachedAwemes: List<Aweme>? = null

    /** 预取视频缓存（阻塞等待结果，最多 5 秒） */
    @Throws(InterruptedException::class)
    fun prefetchVideo(fileId: String?, filePath: String?): Int {
        // An empty id or path returns 300 at once, without reporting anything.
        if (fileId.isNullOrEmpty() || filePath.isNullOrEmpty()) return 300

        val latch = CountDownLatch(1)
        // The result starts at 301 and is returned unchanged if the callback does not set it
        // before the wait ends.
        val resultHolder = IntHolder().apply { element = 301 }

        val callback = PrefetchLatchCallback(resultHolder, latch)

        if (fileId.isNullOrEmpty() || filePath.isNullOrEmpty()) {
            resultHolder.element = 106
        } else {
            val monitorApi = SimKitServiceLocator.getService().monitor
            monitorApi?.report(MediaCacheDownloadRequest(fileId, filePath).apply { this.callback = callback })
            // Blocks the calling thread for up to 5000 ms. A timeout throws nothing and simply
            // returns whatever the holder has.
            latch.await(5000, TimeUnit.MILLISECONDS)
        }
        return resultHolder.element
    }

    /**
     * 保存视频缓存
     * 遍历已下载完成的视频，将尚未缓存的写入 feed 缓存。
     */
    @JvmStatic
    fun saveMdlCache() {
        if (!CacheConfig.isCacheSwitchOn()) return

        try {
            val cachedHistory = FeedCacheUtils.splitToList(FeedCacheHelper.readStoredIds("mdl_cache"))
            // This is the room left under the limit. For example, a limit of 5 with 3 ids already
            // in mdl_cache gives 2. A full history returns here with no report at all.
            val maxCount = FeedSettingsAccessor.getIntValueOne() - cachedHistory.size
            if (maxCount <= 0) return

            val completedFiles = PendingDownloads.fileRegistry
                .filter { it.value.status == 2 }
                .values
                .toMutableList()

            var allSaved = false
            var savedCount = 0
            // Each flag records that at least one file reached a stage, and resultCode below names
            // the first stage that no file reached.
            var isAclValid = false
            var isPrefetchOk = false
            var isInsertTried = false
            var monitorCount = 0

            if (completedFiles.isNotEmpty()) {
                for (file in CollectionReadUtils.copyOf(completedFiles)) {
                    // Stops once savedCount reaches maxCount, so at most maxCount items are
                    // inserted per call.
                    if (savedCount >= maxCount) break

                    // Matches the file's path against each Aweme's aid. A null cachedAwemes gives
                    // null, and the file is skipped.
                    val awemeData = cachedAwemes?.firstOrNull { it.aid == file.path }

                    // 判断 item 有效性，以及 ACL 权限检查
                    if (!FeedCacheUtils.isValidItem(awemeData) || awemeData == null) continue
                    if (awemeData.awemeACLShareInfo == null) continue

                    val downloadMaskPanel = awemeData.awemeACLShareInfo?.downloadMaskPanel ?: continue
                    // Skips the file if the download mask panel has a nonzero code or is muted.
                    if (downloadMaskPanel.code != 0 || downloadMaskPanel.mute) continue

                    val awemeId = awemeData.aid
                    val isNotCached = !FeedCacheHelper.hasAwemeId(awemeId) &&
                            !FeedCacheHelper.containsStoredId(awemeId, "feed_cache") &&
                            !FeedCacheHelper.containsStoredId(awemeId, "mp4_download_reuse") &&
                            !FeedCacheHelper.containsStoredId(awemeId, "mdl_cache") &&
                            !FeedCacheHelper.containsStoredId(awemeId, "mdl_download") &&
                            !FeedCacheHelper.containsStoredId(awemeId, "mdl_download_reuse") &&
                            !FeedCacheHelper.containsStoredId(awemeId, "mdl_downloading") &&
                            !DownloadCacheManager.getNonAdDownloadingIds().contains(awemeId)
                    // This is set before the cache check, so a file that is already cached still
                    // counts as having passed ACL.
                    isAclValid = true

                    if (!isNotCached) continue

                    val fileId = file.fileId
                    val targetPath = FeedCacheUtils.getFeedCacheFilePath(awemeData.aid)

                    var needsInsert = false
                    val errorCode: Int
                    // A missing file id or target path skips the copy and records 300, the same
                    // code that prefetchVideo returns for empty input.
                    if (!fileId.isNullOrEmpty() && !targetPath.isNullOrEmpty()) {
                        errorCode = prefetchVideo(fileId, targetPath)
                        needsInsert = (errorCode == 200)
                    } else {
                        errorCode = 300
                    }
                    // Marks that a copy stage was reached, whether or not the copy succeeded.
                    isPrefetchOk = true

                    if (needsInsert) {
                        // fileType is the text before the first underscore of fileId. For example,
                        // ab_12 gives ab.
                        val fileType = file.fileId?.split('_')?.get(0)
                        // needsInsert now holds the insert result, so the per-item report shows
                        // whether insertion succeeded.
                        needsInsert = FeedCacheHelper.insertAweme(
                            awemeData,
                            true,
                            "mdl_cache",
                            "",
                            1,
                            fileType,
                            file.fileId,
                            awemeData.aid,
                            targetPath,
                            1.0
                        )
                        isInsertTried = true
                        if (needsInsert) {
                            // Recording the id in mdl_cache stops it being copied again and counts
                            // toward the limit on later calls.
                            FeedCacheHelper.addStoredId(awemeData.aid, "mdl_cache")
                            savedCount++
                        }
                    }

                    // Only the first two items that reach this point get an mdl_copy report, with
                    // cache_num 1 and 2.
                    if (monitorCount < 2) {
                        monitorCount++
                        reportCacheResult(needsInsert, monitorCount, errorCode, "mdl_copy")
                    }
                }

                // True only when the cap was filled. Fewer saves than maxCount give 105 below.
                allSaved = savedCount >= maxCount
            }

            // 按最先未走到的环节给出错误码
            val resultCode = when {
                completedFiles.isEmpty() -> 101
                !isAclValid -> 102
                !isPrefetchOk -> 103
                // 104 means copies ran but none returned 200, so no insert was attempted.
                !isInsertTried -> 104
                !allSaved -> 105
                else -> 200
            }

            reportCacheResult(allSaved, savedCount, resultCode, "mdl_cache")

        } catch (e: Throwable) {
            // Any throwable, including an interrupted prefetch wait, is reported as 109 with zero
            // saved.
            reportCacheResult(false, 0, 109, "mdl_cache")
        }
    }

    /** 存储 Aweme 列表引用 */
    fun setCachedAwemes(list: List<Aweme>?) {
        // With the switch off, the previous list is kept unchanged.
        if (!CacheConfig.isCacheSwitchOn()) return
        cachedAwemes = list
    }

    /** 上报缓存结果事件 */
    fun reportCacheResult(isSuccess: Boolean, cacheNum: Int, errorCode: Int, scene: String) {
        // LinkedHashMap keeps the parameters in insertion order.
        val params = LinkedHashMap<String, String>()
        params["is_success"] = (if (isSuccess) 1 else 0).toString()
        params["cache_num"] = cacheNum.toString()
        params["error_code"] = errorCode.toString()
        params["scene"] = scene
        FeedCacheUtils.reportEvent("feed_cache_save_mdl", params)
    }
}
