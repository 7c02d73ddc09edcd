/*
 * Records network transfers and manages the traffic sampling cycle as the app moves between
 * foreground and background. recordTraffic fills a snapshot from the byte counts, the parsed URL
 * and the shared flags (inLaunchPeriod, isNewUser). It hands that snapshot to every collector
 * listener along with the hub's report, then clears it and may return it to a small pool.
 * onAppForeground arms the reporter's timers and decides whether the app is still in its launch
 * window. onAppBackground folds the current totals into stored values, flushes the report and
 * cancels the timers.
 */
package app.feed

import Y.ACallableS4S0100000_1
import android.os.SystemClock
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.video.PlayDataPlanServiceImpl
import java.net.URL

object TrafficMonitor {
    @JvmField
    var inLaunchPeriod = false
    @JvmField
    var launchTraffic = 0L
    @JvmField
    var isNewUser = false

    @JvmField
    val listenerHub = TrafficCollector()
    @JvmField
    val reporter = TrafficReporter(listenerHub)

    @JvmStatic
    fun recordTraffic(
        sendBytes: Long,
        receiveBytes: Long,
        url: String?,
        mimeType: String?,
        startTime: Long,
        endTime: Long,
        useDeviceNetworkType: Boolean
    ) {
        // Zero-byte records are dropped unless the caller asked for the device network type, which
        // is what onResourceTraffic does.
        if (useDeviceNetworkType || (sendBytes + receiveBytes) != 0L) {
            // Only these two exact mime strings are skipped; other charset spellings still pass.
            if (PlayDataPlanServiceImpl.getInstance().getMode() == 0 && (mimeType == "video/mp4" || mimeType == "video/mp4; charset=utf-8")) {
                return
            }
            // A null or malformed url gives null here, so host and path fall back to empty strings
            // below.
            val parsedUrl: URL? = try { URL(url) } catch (e: Exception) { null }
            // 复用对象池中的 TrafficSnapshot，池为空时由工厂创建
            val state = if (TrafficEtPerformance.isEnabled()) {
                val pool = TrafficStatePoolHolder.getPool()
                // An empty pool returns null from poll, and the factory then builds a fresh
                // snapshot.
                val pooled = pool.pool.poll()
                (pooled ?: pool.factory.invoke()) as TrafficSnapshot
            } else {
                TrafficSnapshot()
            }
            state.sendBytes = sendBytes
            state.receiveBytes = receiveBytes
            state.url = url
            state.host = parsedUrl?.host ?: ""
            state.path = parsedUrl?.path ?: ""
            state.mimeType = mimeType
            // 优先取请求参数 ac= 中的网络类型，取不到时使用当前网络类型
            state.networkType = if (useDeviceNetworkType) {
                getNetworkType()
            } else {
                // The last non-empty ac= value wins. For example, "ac=wifi&x=1&ac=4g" gives "4g",
                // while a bare "ac=" is ignored because its length is not above 3.
                parsedUrl?.query?.split("&")?.let { split ->
                    var result = ""
                    for (item in split) {
                        if (item.startsWith("ac=") && item.length > 3) {
                            result = item.substring(3)
                        }
                    }
                    result
                }.orEmpty()
            }.let { result ->
                if (result.isEmpty()) {
                    getNetworkType()
                } else {
                    result
                }
            }
            state.inLaunchPeriod = inLaunchPeriod
            state.isNewUser = isNewUser
            state.startTime = startTime
            state.endTime = endTime
            // Every listener gets the same snapshot object, so none may keep it: its fields are
            // cleared right after the loop and the object may be reused by a later call.
            val hub = listenerHub
            val iterator = hub.listeners.iterator()
            while (iterator.hasNext()) {
                iterator.next().onTrafficUpdate(state, hub.report)
            }
            // Resetting every field keeps a pooled snapshot from carrying data into the next
            // record.
            state.sendBytes = 0L
            state.receiveBytes = 0L
            state.url = ""
            state.host = ""
            state.path = ""
            state.mimeType = ""
            state.networkType = ""
            state.inLaunchPeriod = false
            state.isNewUser = false
            state.startTime = 0L
            state.endTime = 0L
            if (TrafficEtPerformance.isEnabled()) {
                val pool = TrafficStatePoolHolder.getPool()
                // The pool holds at most 8 snapshots; any extra ones are simply not kept.
                if (pool.pool.size < 8) {
                    pool.pool.offer(state)
                }
                pool.pool.size
            }
        }
    }

    @JvmStatic
    fun onApiTraffic(url: String?, mimeType: String?, bytes: Long) {
        // Unsampled sessions record no API traffic at all.
        if (!TrafficSampleDecider.isSampled()) {
            return
        }
        AppStateMonitor.refresh(false)
        recordTraffic(0, bytes, url, mimeType, 0, 0, false)
    }

    @JvmStatic
    fun onResourceTraffic(url: String?, mimeType: String?, bytes: Long) {
        if (!TrafficSampleDecider.isSampled()) {
            return
        }
        AppStateMonitor.refresh(false)
        // JSON responses are not counted as resource traffic.
        if (TrafficMimeTypes.jsonMimeTypes.contains(mimeType)) {
            return
        }
        recordTraffic(0, bytes, url, mimeType, 0, 0, true)
    }

    @JvmStatic
    fun getNetworkType(): String {
        // Any case where isMobile is false is labelled "wifi".
        return if (NetworkUtils.isMobile(AppContextHolder.context)) {
            "mobile"
        } else {
            "wifi"
        }
    }

    /**
     * 开启流量监测
     */
    @Synchronized
    fun onAppForeground() {
        val reporter = reporter
        val sampled = TrafficSampleDecider.isSampled()
        var launching = true
        if (sampled) {
            // The database task is submitted unless the advanced mode is on and the migration flag
            // is already set.
            if (!TrafficEtPerformance.isAdvanced() || !TrafficSp.isDBMigrateToKeva2()) {
                val database = reporter.database
                BackgroundTasks.call(ACallableS4S0100000_1(database, 141))
            }
            // Clearing pending messages first stops repeated foreground calls from stacking
            // timers. Message 2 fires after 60 s and message 1 after reportInterval.
            reporter.uiHandler.removeCallbacksAndMessages(null)
            reporter.uiHandler.sendEmptyMessageDelayed(2, 60000L)
            reporter.workHandler.removeCallbacksAndMessages(null)
            reporter.workHandler.sendEmptyMessageDelayed(1, reporter.reportInterval)
        }
        val launchTime = TimeSupplier.instance.appLaunchTime
        // The launch window is 3000 ms of uptime. For example, a launch at 10000 and a foreground
        // call at 12500 keeps launching true and resets launchTraffic to 0.
        if (SystemClock.uptimeMillis() - launchTime >= 3000L) {
            launching = false
        }
        inLaunchPeriod = launching
        if (launching) {
            launchTraffic = 0L
        }
    }

    /**
     * 关闭流量监测
     */
    @Synchronized
    fun onAppBackground() {
        val reporter = reporter
        if (TrafficSampleDecider.isSampled()) {
            // This total is saved before flushReport, because flushReport resets the hub's report.
            val indicators = reporter.hub.report.indicators
            TrafficSp.setOneMinTotalTraffic(TrafficSp.getOneMinTotalTraffic2() + indicators.totalTraffic)
            reporter.flushReport()
            if (!TrafficEtPerformance.isAdvanced()) {
                reporter.database.closeDatabase()
            }
            // Cancelling pending messages keeps the timers from firing while the app is in the
            // background.
            reporter.workHandler.removeCallbacksAndMessages(null)
            reporter.uiHandler.removeCallbacksAndMessages(null)
        }
    }
}
