/*
 * Drives CPU and battery power sampling. The first enabled start() registers the battery receiver,
 * attaches scene and tab listeners, and builds a PowerSampleHandler on the CPU monitor thread,
 * wrapped by a BatteryCurrentMonitor. Each start() then snapshots power state and calls
 * reportState(), which pushes scene, page, interval and charging flags into that monitor and
 * schedules its next sample. timeoutMs is set in the initializer, so refreshTimeout() must run
 * again before a new foreground state can change the interval.
 */
package app.feed

import Y.ARunnableS2S0100000_1
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.HomePageServiceImpl

object AppStateTracker {
    /**
     * Set before the setup work runs, so a setup that throws part way is not retried on later
     * calls.
     */
    @JvmField var started = false
    @JvmField var config: CpuConfig?
    @JvmField var tracker: BatteryCurrentMonitor? = null
    var handler: Handler? = null
    var timeoutMs: Int = 0
    private var chargingListenerAdded = false

    val foregroundHolder = LazyFactory.create(StringTable.getArray(781))

    @JvmStatic val isEnabled: Boolean
        get() = config?.enabled ?: false

    /**
     * Does nothing while config is disabled. The one-time setup runs only on the first enabled
     * call. Every call takes a snapshot, posts the holder task and reports state; the
     * ChargingStateListener is added only once.
     */
    @JvmStatic fun start() {
        if (!isEnabled) return
        if (!started) {
            try {
                started = true
                // The battery receiver and scene listeners are shared with MonitorController, so
                // they are attached only while its monitoring flag is still false.
                if (!MonitorController.monitoring) {
                    try {
                        var intent = IntentFilter("android.intent.action.BATTERY_CHANGED")
                        // For BATTERY_CHANGED the returned intent is the current sticky battery
                        // state, fed straight in so level and charging are known before the first
                        // broadcast.
                        var result = BatteryMonitor.registerReceiverSafely(
                            BatteryMonitor.getAppContext(),
                            BatteryMonitor.getMonitor(),
                            intent
                        )
                        if (result != null) {
                            BatteryMonitor.onBatteryChanged(result)
                        }
                    } catch (e: Throwable) {
                    }
                    BatteryMonitor.addListener(MonitorController.sceneObserver)
                    val mainLooper = Looper.getMainLooper()
                    val mainHandler = Handler(mainLooper)
                    mainHandler.post(RegisterListenersTask.instance)
                    val homePageService = HomePageServiceImpl.getHomePageService(false)
                    MonitorController.lastTabId = homePageService.registerListener(MonitorController.logger)
                    MonitorController.monitoring = true
                }
                MonitorThreadManager.startType(MonitorType.CPU)
                val thread = MonitorThreadManager.getThread()
                val threadLooper = thread.looper
                val h = PowerSampleHandler(threadLooper)
                handler = h
                MonitorController.uiHandler = h
                tracker = BatteryCurrentMonitor(handler!!)
            } catch (e: Exception) {
                // ignore
            }
        }
        val holder = PowerMonitorHolder.getInstance()
        PowerSnapshot.isBackground = ActivityTracker.background
        PowerSnapshot.snapshot()
        val mainLooper = Looper.getMainLooper()
        val handlerMain = Handler(mainLooper)
        handlerMain.post(ARunnableS2S0100000_1(holder, 268))
        // Guarded separately from started, so the charging listener is added once even if setup
        // threw.
        if (!chargingListenerAdded) {
            chargingListenerAdded = true
            BatteryMonitor.addListener(ChargingStateListener())
        }
        reportState()
    }

    @JvmStatic fun reportState() {
        var brand = MonitorController.currentScene
        var model = CurrentPageName.getCurrentPageName()
        val batteryReady = foregroundHolder.value as Boolean
        val timeout = timeoutMs
        // True means the app is in the background; the scene and page are then replaced with fixed
        // placeholders.
        val foreground = ActivityTracker.background
        if (foreground) {
            brand = "background"
            model = "unknown"
        }
        if (tracker != null) {
            val t = tracker!!
            val interval = timeout.toLong()
            val isCharging = BatteryMonitor.isCharging
            if (t.enabled) {
                // A monitor already running with the same scene, page and interval is left
                // untouched, so repeated start() calls do not restart sampling.
                if (t.brand == brand && t.model == model && t.intervalMs == interval) {
                    return
                }
                t.stopSampling()
            }
            // startSampling() runs only while the sampling flag is false; if the holder is not a
            // PowerMonitorImpl, listener is null and the sample and result steps below are
            // skipped.
            if (!t.sampling) {
                t.sampling = true
                val holder = PowerMonitorHolder.getInstance()
                t.listener = holder as? PowerMonitorImpl
                t.listener?.startSampling()
            }
            t.enabled = true
            t.brand = brand
            t.model = model
            t.running = isCharging
            t.intervalMs = interval
            t.batteryReady = batteryReady
            // The battery percentage from BatteryMonitor, for example 45.0 for level 45 of scale
            // 100.
            t.stats.maxValue = BatteryMonitor.batteryLevel
            t.reported = foreground
            if (t.batteryReady) {
                t.sampleBatteryCurrent()
            }
            val sampleListener = t.listener
            if (sampleListener != null) {
                sampleListener.sampler.sample()
            }
            val listener = t.listener
            if (listener != null) {
                t.lastResult = SampleResult(
                    t.batteryReady,
                    listener,
                    t.brand,
                    t.model,
                    t.reported,
                    t.running,
                    t.stats
                )
            }
            // An interval of 0 ends here after one sample; 60000 schedules the next.
            if (t.intervalMs <= 0) {
                return
            }
            t.scheduleSample()
        }
    }

    @JvmStatic fun refreshTimeout() {
        val foreground = !ActivityTracker.background
        val cfg = config
        if (foreground) {
            // Defaults apply only without a config: 300000 ms in the foreground and 60000 ms in
            // the background.
            timeoutMs = if (cfg != null) cfg.frontCollectInterval else 300000
        } else {
            timeoutMs = if (cfg != null) cfg.backCollectInterval else 60000
        }
    }

    init {
        val module = PerformanceModuleManager.getModule<CpuConfig>(MonitorType.CPU)
        config = module as CpuConfig?
        this.refreshTimeout()
        PerformanceModuleManager.addListener(LambdaHandler.getCached(160) as (org.json.JSONObject) -> Unit)
    }
}
