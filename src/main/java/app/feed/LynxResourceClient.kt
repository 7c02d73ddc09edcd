/*
 * A Lynx view client that starts and stops per-url scroll trackers, reports one error value,
 * forwards first-screen metrics and rewrites resource urls. LC maps an http url to its offline
 * channel and bundle. It requests an update check when that channel is newly added, and returns a
 * file URI when the cached copy exists on disk. Otherwise it returns the url unchanged for a known
 * scheme, and null for anything else.
 */
package app.feed

import android.net.Uri
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.lynx.tasm.LynxError
import com.lynx.tasm.LynxViewClient
import lambda.ErrorReportCallable
import org.json.JSONObject
import java.io.File

class LynxResourceClient(
    val mSchema: String
) : LynxViewClient() {
    override fun L(surlTarget: ScrollMonitorEvent?) {
        if (surlTarget != null) {
            val url = surlTarget.url
            if (url != null && url.length > 0) {
                // A null or empty url starts no tracker.
                TrackerFactory.getTracker(url).start()
            }
        }
    }

    override fun L(e: LynxError?) {
        super.L(e)
        // super runs first. Only errors whose LB value equals 100 are reported, on the executor
        // from ExecutorProvider.
        if (e != null && e.LB == 100) {
            TaskExecutor.submit(ErrorReportCallable(this, e, 77), ExecutorProvider.get(), null)
        }
    }

    override fun LB() {
        val firstScreenMetrics = FirstScreenMetrics()
        var metricsMap: JSONObject? = null
        // With no metrics the event is sent with a null payload, and nothing is sent when no
        // cached container matches the schema.
        if (firstScreenMetrics.metrics != null) {
            metricsMap = JSONObject(firstScreenMetrics.metrics)
        }
        HybridContainerCache.findCached(mSchema)?.sendEvent("on_first_screen", metricsMap)
    }

    override fun LB(surlTarget: ScrollMonitorEvent?) {
        if (surlTarget != null) {
            val url = surlTarget.url
            if (url != null && url.length > 0) {
                val tracker = TrackerFactory.getTracker(url)
                // Stopped and then reset, so the url's tracker begins fresh on its next start.
                tracker.stop()
                tracker.reset()
            }
        }
    }

    override fun LC(url: String?): String? {
        var imageResourceInfo: ImageResourceInfo? = null
        // Only http and https urls are looked up; other urls go straight to the scheme check at
        // the end.
        if (!url.isNullOrEmpty() && url.startsWith("http")) {
            try {
                val uri = Uri.parse(url)
                val restParams: OfflineChannelMatch? = SurlLinkParser.findChannel(uri)
                val channel = restParams?.key
                val surlTarget = restParams?.bundle
                if (!channel.isNullOrEmpty() && !surlTarget.isNullOrEmpty()) {
                    val geckoPath = "$channel/$surlTarget"
                    // Example: channel "c" and bundle "b.png" give geckoPath "c/b.png", which keys
                    // both the relative path and the cached version lookups.
                    val relativePath = OfflineResources.relativePath(channel, geckoPath)
                    val version = OfflineResources.getCachedVersion(channel, geckoPath)
                    if (!relativePath.isNullOrEmpty()) {
                        val geckoConfig = LinkedHashMap<String, List<CheckRequestBodyModel.TargetChannel>>();
                        geckoConfig[GeckoManager.getGeckoAccessKey()] = MutableListUtils.toList(
                            CheckRequestBodyModel.TargetChannel(channel)
                        )
                        // An update check is requested only when the channel was newly added, so
                        // each channel triggers at most one request from here.
                        if (GeckoManager.addChannelIfAbsent(channel)) {
                            GeckoManager.getGeckoService()
                            GeckoManager.getGeckoService().checkUpdate(geckoConfig);
                        }
                        if (version != null && version >= 0) {
                            // Example: version 3 builds <dir>/<key>/c/3/res/<relativePath>; a
                            // missing file leaves the url unrewritten.
                            val filePath = GeckoManager.getGeckoDirPath() + File.separator + GeckoManager.getGeckoAccessKey() +
                                    File.separator + channel + File.separator + version + File.separator + "res" + File.separator + relativePath
                            val file = File(filePath)
                            if (file.exists() && file.isFile) {
                                imageResourceInfo = ImageResourceInfo(
                                    uri,
                                    filePath,
                                    "disk"
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure leaves imageResourceInfo null, so the url falls through unchanged.
                e.printStackTrace()
            }
        }
        val finalLocalUrl = imageResourceInfo?.name
        val resultUrl = if (imageResourceInfo != null && !finalLocalUrl.isNullOrEmpty()) {
            // "disk" turns the stored name into a file URI and "asset" into an asset: URI; any
            // other path keeps the url.
            when (imageResourceInfo.path) {
                "asset" -> Uri.Builder().scheme("asset").authority("")
                    .path(finalLocalUrl).build().toString()
                "disk" -> Uri.fromFile(File(finalLocalUrl)).toString()
                else -> url
            }
        } else {
            url
        }
        if (resultUrl != url) {
            return resultUrl
        }
        if (!url.isNullOrEmpty()) {
            val uri = Uri.parse(url)
            if (MutableListUtils.asList("http", "https", "file", "content", "res", "data")
                    .contains(uri.scheme ?: "")
            ) {
                return url
            }
        }
        return null
    }
}
