/*
 * Helpers for the feed cache: they fetch recommended and top-feed ad lists from the feed API, drop
 * items unsuitable for caching, download video bodies into a cache directory and report timing
 * events. A download goes through downloadVideo, which builds a one-off client for the URL's host,
 * then downloadToFile, which writes the body to a temporary path and copies it to the final path
 * only when the byte count matches Content-Length. Cache paths come from getFeedCacheDirPath,
 * which may refresh the shared CacheDirHolder; ensureFeedCacheDir and getFeedCacheFilePath create
 * the feedCache folder before building file names. Both fetch methods block on their task, report
 * cost, and on failure call FeedErrorHandler.handleError before throwing.
 */
package app.feed

import android.text.TextUtils
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory
import com.bytedance.ttnet.INetworkApi
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl
import com.ss.android.ugc.aweme.feed.cache.repository.CacheItem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.homepage.fragment.data.model.FeedItemList
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TimeZone

object FeedCacheUtils {

    /**
     * Raw offset of the default time zone in milliseconds, read once when the object is
     * initialised, so a later zone change is not reflected here.
     */
    val rawOffset: Int = TimeZone.getDefault().rawOffset

    /**
     * One hook instance, built by invoking the lambda immediately and shared by every client
     * downloadVideo builds; its before callback returns a Range header asking for the body from
     * byte 0 onward.
     */
    private val downloadVideoNetworkHook = {
        object : RequestHook {

            override fun before(host: String?): MutableList<HttpHeader> {
                return mutableListOf(HttpHeader("Range", "bytes=0-"))
            }
        }
    }()

    @JvmStatic
    fun createEmptyFeedList(): FeedItemList {
        // The items list is only replaced when null, so callers can add to or iterate the result
        // without a null check.
        return FeedItemList().apply {
            if (items == null) {
                items = arrayListOf()
            }
            hasMore = 1
            refreshClear = 1
        }
    }
     
    /**
     * 请求下载video
     */
    @JvmStatic
    fun downloadVideo(url: String?): ApiCallResponse<ResponseBody>? {
        // A null or empty URL returns null instead of sending a request, so callers must treat
        // null as no download.
        if (url.isNullOrEmpty()) {
            return null
        }
        val headers = LinkedHashMap<String, String>()
        // The headers map is passed to parseUrl and then to downloadFile, so whatever parseUrl
        // puts into it is sent with the request.
        val urlPair = UrlUtils.parseUrl(url, headers) ?: return null
        val host = urlPair.first
        val uri = urlPair.second
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(uri)) {
            return null
        }
        // Each call builds a new client scoped to this host, with the Range hook placed first in
        // its hook chain.
        val networkBuilder = RetrofitFactory.getInstance().newNetworkBuilder(host)
        networkBuilder.addFirstHook(downloadVideoNetworkHook)
        networkBuilder.setEnabled(false)
        val networkClient = networkBuilder.build()
        // execute() blocks the calling thread until the response arrives.
        return networkClient.create(INetworkApi::class.java).downloadFile(false, -1, uri, headers).execute()
    }

    /**
     * 将响应写入临时文件, 长度与 Content-Length 一致时再复制到目标文件
     */
    @JvmStatic
    fun downloadToFile(response: ApiCallResponse<ResponseBody>, filePath: String, tmpPath: String): Boolean {
        val responseBody = response.body
        val inputStream = responseBody.stream()
        // Stays 0 when the header is absent or unparseable; the later length checks then pass only
        // for an empty body.
        var contentLength = 0L
        val headers = response.headers
        if (headers != null && headers.headerList != null && headers.headerList.size > 0) {
            headers.headerList.forEach {
                // Header names match case-insensitively; if several Content-Length headers appear,
                // the last parseable one wins.
                if ("Content-Length".equals(it.name, ignoreCase = true)) {
                    try {
                        contentLength = it.value.toLong()
                    } catch (ignored: Throwable) {
                    }
                }
            }
        }
        if (inputStream == null) {
            return false
        }
        val startTime = System.currentTimeMillis()
        // The storage check uses the advertised length, and the response stream is closed before
        // returning false.
        if (CacheUtils.isStorageLow(AppEnvironmentHolder.app, contentLength)) {
            runCatching { inputStream.close() }
            return false
        }
        var result = false

        var output: FileOutputStream? = null
        var input: FileInputStream? = null
        var dest: FileOutputStream? = null
        try {
            // Data goes to tmpPath first, so a download that fails mid-stream stops before
            // filePath is ever opened.
            output = FileOutputStream(tmpPath)
            val buffer = ByteArray(8192)
            while (true) {
                val count = inputStream.read(buffer)
                // A read of 0 bytes neither writes nor ends the loop; only a negative count marks
                // the end of the stream.
                if (count > 0) {
                    output.write(buffer, 0, count)
                    continue
                }
                if (count < 0) {
                    output.close()
                    // Example: Content-Length 500000 and a 500000-byte temp file go on to the
                    // copy; a 499000-byte file skips it, result stays false and the temp file is
                    // left in place.
                    if (File(tmpPath).length() == contentLength) {
                        input = FileInputStream(tmpPath)
                        dest = FileOutputStream(filePath)
                        val cache = ByteArray(1024)
                        while (true) {
                            val size = input.read(cache)
                            if (size < 0) {
                                break
                            }
                            dest.write(cache, 0, size)
                        }
                        input.close()
                        dest.close()
                        // The copy is checked against Content-Length again; on mismatch both the
                        // copy and the temp file are deleted.
                        if (File(filePath).length() == contentLength) {
                            result = true
                        } else {
                            File(filePath).delete()
                            File(tmpPath).delete()
                        }
                    }
                    break
                }
            }
            // Closing an already-closed stream is tolerated here, and any close error is swallowed
            // so it cannot change result.
            try {
                output.close()
                input?.close()
                dest?.close()
                inputStream.close()
            } catch (ignored: Throwable) {
            }
        } catch (ignored: Throwable) {
            // Any read or write error lands here: streams are closed and result keeps its current
            // value, false unless the final length check had already passed.
            try {
                output?.close()
                input?.close()
                dest?.close()
                inputStream.close()
            } catch (ignored: Throwable) {
            }
        }
        val endTime = System.currentTimeMillis()
        // The cost event holds the milliseconds since just before the storage check, the success
        // flag and the advertised length; a logging error is ignored.
        try {
            val extra = JSONObject()
            extra.put("time", endTime - startTime)
                .put("success", result)
                .put("length", contentLength)
            AppLogEventTracker.logEventV3("FeedCacheCost", extra)
        } catch (ignored: Throwable) {
        }
        return result
    }

    @JvmStatic
    fun fetchRecommendFeed(count: Int): FeedItemList? {
        // start times the whole call and feeds both the perf report and the apply-success report.
        val start = System.currentTimeMillis()
        FeedFetchTracker.reportFetchRequest(8, 6, true, false, 0, "FeedCacheUtils")
        // traceId is sent with the request and traceContext is derived from it, so both belong to
        // this one fetch.
        val traceId = FeedRequestIds.generateId(8)
        val traceContext = FeedRequestIds.deriveId(traceId)
        // Both branches send the same arguments; only the active PowerSettings branch builds a rec
        // request and calls the WithRec endpoint with it.
        val feedTask = if (PowerSettings.isActive()) {
            val recRequest = RecRequestFactory.create()
            FeedApiProvider.getFeedApiWithRetry().fetchRecommendFeedWithRec(
                SpeedMonitorHolder.getBitrateKbps(), 0, 0L, 0L, count, null, null,
                AudioVolumeHelper.getVolumeRatio(), 8, "", "", null, null, null,
                ProtectionServiceImpl.getInstance().getRegion(), 0, 1, null, null, null, null, null, null, null,
                null, null, 0, null, CompliancePersonalization.complianceStore.storage.getString("cmpl_enc", null), DeviceSimHelper.getSimOperator(),
                0, null, FeedCookieStore.getFeedRequestIfEnabled(), FeedCookieStore.getFeedCookieIfValid(),
                traceId, null, recRequest, if (FeedConfig.useJ234PlayerEnable()) 1 else 0, traceContext
            )
        } else {
            FeedApiProvider.getFeedApiWithRetry().fetchRecommendFeed(
                SpeedMonitorHolder.getBitrateKbps(), 0, 0L, 0L, count, null, null,
                AudioVolumeHelper.getVolumeRatio(), 8, "", "", null, null, null,
                ProtectionServiceImpl.getInstance().getRegion(), 0, 1, null, null, null, null, null, null, null,
                null, null, 0, null, CompliancePersonalization.complianceStore.storage.getString("cmpl_enc", null), DeviceSimHelper.getSimOperator(),
                0, null, FeedCookieStore.getFeedRequestIfEnabled(), FeedCookieStore.getFeedCookieIfValid(),
                traceId, null, if (FeedConfig.useJ234PlayerEnable()) 1 else 0, traceContext
            )
        }
        // Blocks the calling thread until the task finishes.
        feedTask.waitForCompletion()
        val costTime = System.currentTimeMillis() - start
        FeedPerfTracker.report("feed_v1", costTime)
        // The error handler runs before the task's own error is rethrown, so clearError below is
        // skipped on failure.
        if (feedTask.isFailed()) {
            FeedErrorHandler.handleError()
            throw feedTask.error
        }
        val feedResponse = feedTask.result
        // A null result is returned as-is, and clearError still runs for it.
        if (feedResponse != null) {
            FeedRequestIds.clearState(8)
            val size = feedResponse.items?.size ?: 0
            val requestId = feedResponse.requestId ?: ""
            // Ids are gathered before filtering, so the success report counts items as received,
            // including ones removed below.
            val awemeIds = feedResponse.items?.map { it.aid } ?: emptyList()
            FeedFetchTracker.reportApplySuccess(8, size, requestId, awemeIds, true, false, 0, System.currentTimeMillis() - start, "FeedCacheUtils")
            if (!feedResponse.items.isNullOrEmpty()) {
                // Invalid items are removed in place through the iterator, so the returned
                // response holds only items that pass isValidItem; remove() needs items to be a
                // mutable list.
                val feeds = feedResponse.items.iterator()
                while (feeds.hasNext()) {
                    if (!isValidItem(feeds.next())) {
                        feeds.remove()
                    }
                }
                // Runs only when the response had at least one item.
                RequestIdPropagator.propagateRequestId(feedResponse)
            }
        }
        FeedErrorHandler.clearError()
        return feedResponse
    }

    /** The same fetch as fetchRecommendFeed, under the name the cache writers call it by. */
    @JvmStatic
    fun fetchRecommendFeed2(count: Int): FeedItemList? = fetchRecommendFeed(count)

    @JvmStatic
    fun getContentLength(response: ApiCallResponse<ResponseBody>): Long {
        // Returns -1 when there are no headers or no parseable Content-Length, where
        // downloadToFile falls back to 0; the last parseable matching header wins.
        var contentLength = -1L
        val headers = response.headers
        if (headers == null || headers.headerList.isNullOrEmpty()) {
            return contentLength
        }
        response.headers.headerList.forEach {
            if ("Content-Length".equals(it.name, ignoreCase = true)) {
                try {
                    contentLength = it.value.toLong()
                } catch (ignored: Throwable) {
                }
            }
        }
        return contentLength
    }

    /**
     * @return feed 缓存目录路径, 无法获取缓存目录时返回 null
     */
    @JvmStatic
    fun getFeedCacheDirPath(): String? {
        val ctx = AppEnvironmentHolder.app
        // The stored directory is reused unless it is null or flagged invalid; then the context's
        // cacheDir is read and written back to CacheDirHolder for later calls.
        val cacheDir = if (CacheDirHolder.cacheDir == null || !CacheDirHolder.cacheDirValid) {
            ctx.cacheDir.also { CacheDirHolder.cacheDir = it }
        } else CacheDirHolder.cacheDir
        val path = cacheDir?.absolutePath ?: return null
        // Example: a cache directory at /c gives /c/feedCache; an empty path gives null.
        return if (path.isEmpty()) {
            null
        } else path + File.separator + "feedCache"
    }

    /***
     * 获取 feed 缓存目录下指定文件的路径
     */
    @JvmStatic
    fun getFeedCacheFilePath(fileName: String): String? {
        // Null when no cache directory is available; the feedCache folder is created before the
        // name is appended.
        val path = ensureFeedCacheDir() ?: return null
        return path + File.separator + fileName
    }

    @JvmStatic
    fun ensureFeedCacheDir(): String? {
        val cacheDirPath = getFeedCacheDirPath() ?: return null
        val feedDir = File(cacheDirPath)
        if (!feedDir.exists()) {
            // mkdir creates only the last path level and its result is ignored, so the returned
            // path may not exist if creation fails.
            feedDir.mkdir()
        }
        return cacheDirPath
    }

    @JvmStatic
    fun getMdlFilePath(vid: String?): String? {
        // A null vid gives a file named null.mdl, since Kotlin string templates render null as
        // that text.
        return getFeedCacheFilePath("$vid.mdl")
    }

    /**
     * 向服务端校准缓存的 TopFeed 顺序, 请求失败时返回原有顺序
     */
    @JvmStatic
    fun calibrateTopFeed(cacheTopFeeds: List<CacheItem>?): String? {
        // Null input returns an empty string; otherwise the aids are joined by commas, e.g. a1 and
        // a2 give "a1,a2", which is also the fallback result.
        val feedCacheSparse = cacheTopFeeds?.joinToString(separator = ",") { it.aid } ?: return ""
        val beginTime = System.currentTimeMillis()
        val failedEvent: MutableMap<String, String?> = HashMap()
        // With the setting off, no request is sent and the cached order comes back unchanged.
        if (!FeedBoolSettingTwo.getValue()) {
            return feedCacheSparse
        }
        return try {
            val feedInfo = FeedApiProvider.getFeedApiWithRetry().caliTopFeed(
                SpeedMonitorHolder.getBitrateKbps(), 0, 8, null, CompliancePersonalization.complianceStore.storage.getString("cmpl_enc", null),
                GaidManager.getGaid(), DeviceSimHelper.getSimOperator(), FeedRequest().apply {
                    // A positive setting value is copied into all three request timestamps; zero
                    // or a negative value leaves their defaults.
                    val alignDuration = FeedLongSettingFive.getValue().toLong()
                    if (alignDuration > 0L) {
                        vecTimestamp = alignDuration
                        deduplicationStamp = alignDuration
                        minTime = alignDuration
                    }
                }, FeedCookieStore.getFeedCookieIfValid(),
                AppEnvironmentHolder.businessVersionInfo.versionCode.toString(), RegionHelper.getRegionCode(),
                AccountManager.getInstance().uid, 0, null, AppEnvironmentHolder.initialized,
                JsonObject().apply {
                    // Both lazy settings are cast to Number; a non-numeric value throws
                    // ClassCastException, which the catch below turns into the cached-order
                    // fallback.
                    addProperty("slot_size", (FeedLazySettingTwo.lazyValue.value as Number).toInt())
                    addProperty("ad_quota", (FeedLazySettingFifteen.lazyValue.value as Number).toInt())
                    addProperty("cache_items", AppGsonConverter.gson().toJson(cacheTopFeeds))
                }).apply { waitForCompletion() }
            // A missing result counts as code 10000, so a null response fails just like any code
            // of 300 or more; the throw routes both to the catch block.
            val failed = (feedInfo.result?.code ?: 10000) >= 300
            if (failed) {
                throw Exception("")
            }
            failedEvent["request_duration"] = (System.currentTimeMillis() - beginTime).toString()
            // Size is counted from the joined string, so three ids report "3".
            failedEvent["size"] = feedCacheSparse.split(",".toRegex()).toTypedArray().size.toString()
            failedEvent["is_success"] = "1"
            reportEvent("feed_cache_cali_topfeed", failedEvent)
            // The server's sortedAds order is returned when present, otherwise the cached order.
            feedInfo.result?.data?.sortedAds?.map { item -> item.aid }?.joinToString(",") ?: feedCacheSparse
        } catch (e: Exception) {
            // The failure report carries duration, input size, error message and is_success 0, and
            // the cached order is still returned to the caller.
            failedEvent["request_duration"] = (System.currentTimeMillis() - beginTime).toString()
            failedEvent["size"] = cacheTopFeeds?.size?.toString()
            failedEvent["is_success"] = "0"
            failedEvent["error_msg"] = e.message
            reportEvent("feed_cache_cali_topfeed", failedEvent)
            feedCacheSparse
        }
    }

    @JvmStatic
    fun fetchTopFeedAds(): FeedItemList? {
        val start = System.currentTimeMillis()
        // res may be null; then waiting is skipped and the else branch throws.
        FeedFetchTracker.reportFetchRequest(81, FeedIntSettingTwo.getValue(), true, false, 0, "FeedCacheUtils")
        val res = FeedApiProvider.getFeedApiWithRetry().fetchTopFeedAds(SpeedMonitorHolder.getBitrateKbps(), 0, 81, null, CompliancePersonalization.complianceStore.storage.getString("cmpl_enc", null),
                GaidManager.getGaid(), DeviceSimHelper.getSimOperator(), null, FeedCookieStore.getFeedCookieIfValid(), AppEnvironmentHolder.businessVersionInfo.versionCode.toString(), RegionHelper.getRegionCode(),
                AccountManager.getInstance().uid, 0, null, AppEnvironmentHolder.initialized)
        res?.waitForCompletion()
        val costTime = System.currentTimeMillis() - start
        FeedPerfTracker.report("feed_ad", costTime)
        //去除无效的数据
        if (res != null && !res.isFailed() && res.result?.data != null && res.result?.data?.preloadFeedAds != null) {
            return FeedItemList().apply {
                this.items = res.result?.data?.preloadFeedAds?.filter { isValidItem(it) }
            }.also {
                // Ids are taken after filtering, unlike fetchRecommendFeed, so the report counts
                // only kept items.
                FeedRequestIds.clearState(81)
                val size = it.items?.size ?: 0
                val requestId = it.requestId ?: ""
                val awemeIds = it.items?.map { item -> item.aid } ?: emptyList()
                FeedFetchTracker.reportApplySuccess(81, size, requestId, awemeIds, true, false, 0, System.currentTimeMillis() - start, "FeedCacheUtils")
                FeedErrorHandler.clearError()
            }
        } else {
            FeedErrorHandler.handleError()
            // Throws the task's error, or a new Error when res is null or carries none, after the
            // error handler has run.
            throw res?.error ?: Error("")
        }
    }

    @JvmStatic
    fun getTopFeedTimestamp(aweme: Aweme?): Long {
        // Returns the ad's own cacheTtl when topFeedInfo is present, otherwise the
        // FeedLongSettingFour value.
        val topFeedData = aweme?.awemeRawAd?.topFeedData
        return if (topFeedData?.topFeedInfo != null) {
            topFeedData.topFeedInfo.cacheTtl
        } else {
            FeedLongSettingFour.getValue()
        }
    }

    @JvmStatic
    fun reportEvent(event: String?, failedEvent: Map<String, String?>) {
        // Null or empty event names are dropped; logging runs on the tracker's executor so the
        // caller does not wait, and the map is converted to JSON only when the task runs.
        if (event.isNullOrEmpty()) {
            return
        }
        TaskExecutor.submit(
            { AppLogEventTracker.logEventV3(event, JSONObject(failedEvent)) },
            AppLogEventTracker.getExecutor(), null
        )
    }

    @JvmStatic
    fun isValidItem(aweme: Aweme?): Boolean {
        // An item is kept only if it has an aid and is not live, private or in photo mode; ads
        // pass only while FeedBoolSettingOne is on.
        return aweme != null && aweme.aid != null && (FeedBoolSettingOne.getValue() || !aweme.isAd()) && !aweme.isLive() && !aweme.isPrivate() && !aweme.isPhotoMode()
    }

    @JvmStatic
    fun fileExists(filePath: String?) = !filePath.isNullOrEmpty() && File(filePath).exists()

    @JvmStatic
    fun splitToList(it: String?) =  if (it.isNullOrEmpty()) arrayListOf() else ArrayList(it.split(",")).takeIf { list -> list.isNotEmpty() } ?: arrayListOf()

    /**
     * The duplicate test compares whole ids, so ["ab", "a"] gives "ab,a". Blank
     * items and items holding a comma are dropped, so ["a", "b", "a", " ", "c,d"] gives "a,b".
     */
    @JvmStatic
    fun joinUnique(ids: List<String>?) = if (ids.isNullOrEmpty()) "" else ids.fold("") { result, item ->
        val current = item
        // result starts empty, so the first kept item is taken bare and each later one is appended
        // after a comma.
        when {
            current.isBlank() || result.split(",").contains(current) || current.contains(',') -> result
            result.isBlank() -> current
            else -> "$result,$current"
        }
    }


    @JvmStatic
    fun executeAsync(delay: Long, action: () -> Any?) {
        // Waits delay milliseconds without blocking the caller, then runs action on the main
        // executor; its return value is discarded.
        TaskExecutor.delay(delay).continueWith({ action() }, ThreadPools.mainExecutor(), null)
    }
}
