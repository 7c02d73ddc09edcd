/*
 * Collects page-load monitoring data for one Lynx container into coreData. The data covers log
 * entries, container name, loaded and preload flags, schema, error codes, click timing and the
 * monitor's container id. Each instance adds itself to the shared sInstances list, and the first
 * one registers a process-wide HybridEventDispatcher. registerBizListeners stores the business
 * container id and subscribes five observers. Once that id is set, monitor events whose items
 * carry it supply the monitor container id. The EventTracker methods forward to the
 * LynxReportListener ones and drop null arguments.
 */
package app.feed

import com.bytedance.android.monitorV2.HybridMultiMonitor
import com.lynx.tasm.LynxError
import com.ss.android.ugc.aweme.api.EventTracker
import com.ss.android.ugc.aweme.data.UltharCoreData

class LynxMonitorReporter(
    val stepTracker: StepTracker<PageState, LynxPageAction>,
    private val timingRecorder: TimingRecorder,
    val coreData: UltharCoreData<PageState>
) : LynxMonitorListener, LynxReportListener, EventTracker {

    /**
     * The lazy value created here is not stored.
     */
    init {
        LazyFactory.create(SharedLambdas.get<Any?>(109))
    }

    /**
     * bizContainerId is the id given to registerBizListeners; resolvedContainerId is the monitor's
     * id found for it. For both, empty means not set yet.
     */
    var bizContainerId: String = ""
    var resolvedContainerId: String = ""

    val eventNames = listOf("render_success", "request_success")
    @JvmField val bizUpdateStartObserver = SpecFeedEventHandler(this, 12)
    @JvmField val bizUpdateSuccessObserver = SpecFeedEventHandler(this, 13)
    @JvmField val bizUpdateFailedObserver = SpecFeedEventHandler(this, 10)
    @JvmField val noNeedBizUpdateObserver = SpecFeedEventHandler(this, 14)
    @JvmField val bizUpdateMsgObserver = SpecFeedEventHandler(this, 11)

    /**
     * Runs after the property initializers above, so the observers already exist when this
     * instance is added to sInstances.
     */
    init {
        // The hybrid event listener is registered once per process
        if (!sRegistered) {
            HybridMultiMonitor.getInstance().registerHybridEventListener(HybridEventDispatcher())
            sRegistered = true
        }
        val instances = sInstances
        // The contains check keeps an equal instance from being listed twice.
        if (!instances.contains(this)) {
            instances.add(this)
        }
    }

    companion object {
        val sInstances: MutableList<LynxMonitorListener> = ArrayList()

        @Volatile
        var sRegistered = false

        fun createTimeParams(timestamp: Long): EventParams {
            val eventParams = EventParams()
            eventParams.put("time", timestamp)
            return eventParams
        }

        /**
         * Parses through a double and truncates, so "3.9" gives 3; null, a null parse result or a
         * thrown exception all give 0.
         */
        fun parseIntSafe(numStr: String?): Int = try {
            if (numStr == null) 0 else NumberParser.parseDouble(numStr)?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    // region LynxMonitorListener
    override fun onEventCreated(event: MonitorEvent) {}

    override fun onEventSampled(event: MonitorEvent) {}

    /**
     * Resolves the monitor container id once. It is skipped when already resolved or when no
     * business id is registered. Each item whose container_id equals the business id sets
     * resolvedContainerId and coreData.containerId from the event's meta.
     */
    override fun onEventUpdated(event: MonitorEvent) {
        if (this.resolvedContainerId.length <= 0) {
            if (this.bizContainerId.length == 0) {
                return
            }

            event.payload?.getItems()?.forEach { item ->
                if (item["container_id"] == this.bizContainerId) {
                    event.meta.getContainerId().also {
                        this.resolvedContainerId = it
                        coreData.containerId = it
                    }
                }
            }
        }
    }

    /**
     * Same resolution as onEventUpdated, so whichever of the two events arrives first with a
     * matching item sets the id.
     */
    override fun onEventUploaded(event: MonitorEvent) {
        if (this.resolvedContainerId.length <= 0) {
            if (this.bizContainerId.length == 0) {
                return
            }

            event.payload?.getItems()?.forEach { item ->
                if (item["container_id"] == this.bizContainerId) {
                    event.meta.getContainerId().also {
                        this.resolvedContainerId = it
                        coreData.containerId = it
                    }
                }
            }
        }
    }

    override fun onEventTerminated(event: MonitorEvent) {}
    // endregion

    // region LynxReportListener
    override fun addLogEntry(tag: String, code: Int) {
        // Entries are stored as "[tag,code]", for example "[load,2]".
        coreData.logEntries().add("[$tag,$code]")
    }

    override fun setContainerName(name: String) {
        coreData.containerName = name
    }

    override fun setLoadedFlag(loaded: Boolean) {
        // Stored as 1 for true and 0 for false.
        coreData.loadedFlag = if (loaded) 1 else 0
    }

    override fun setPreloadFlag(preload: Boolean) {
        coreData.preload = preload
    }

    override fun setSchema(schema: String) {
        coreData.schema = schema
    }

    /**
     * Scans the page rules for the first one whose container name matches coreData and whose
     * trigger events include this event's name. That rule also needs a usable click_start_time.
     * For that rule it records the click time and may set clickBeforeLoad, then stops; rules
     * failing a test are skipped.
     */
    override fun reportClickStart(js2: AdPageEvent) {
        val containerName = coreData.containerName
        for ((_, rule) in UltharTracker.pageRules) {
            if (rule.containerName != containerName || !rule.triggerEvents.contains(js2.getName())) {
                continue
            }
            val param = js2.getParams()?.get("click_start_time")
            // A missing or non-Long value skips the rule, and so does -1.
            val clickStartTime = param as? Long ?: continue
            if (clickStartTime == -1L) {
                continue
            }
            timingRecorder.clickStartTime = clickStartTime

            val step = coreData.stepInfo(PageState.ON_LYNX_LOADING_TEMPLATE)
            // Without a loading step startTime is Long.MAX_VALUE, so only a biz update success
            // status of 1 or -2 can set the flag. For example, loading at 1000 and a click at 1200
            // sets it.
            val startTime = step?.startTime ?: Long.MAX_VALUE

            val step2 = coreData.stepInfo(PageState.ON_BIZ_UPDATE_SUCCESS)
            val isValidStep = step2 != null && (step2.status == 1 || step2.status == -2)
            val isStartLoadBeforeValid = startTime <= clickStartTime
            if (isStartLoadBeforeValid || isValidStep) {
                coreData.clickBeforeLoad = 1
            }
            return
        }
    }

    override fun onLynxError(instanceId: Long, error: LynxError?) {
        if (error == null) return
        coreData.errorCodes().add(error.LB)
    }

    /**
     * The id is stored even when empty, but observers subscribe only for a non-empty id. An empty
     * id also keeps the monitor callbacks from resolving a container id.
     */
    override fun registerBizListeners(containerId: String) {
        this.bizContainerId = containerId
        if (this.bizContainerId.length > 0) {
            EventBus.subscribe("biz_update_start", bizUpdateStartObserver, this.bizContainerId)
            EventBus.subscribe("biz_update_success", bizUpdateSuccessObserver, this.bizContainerId)
            EventBus.subscribe("biz_update_failed", bizUpdateFailedObserver, this.bizContainerId)
            EventBus.subscribe("no_need_biz_update", noNeedBizUpdateObserver, this.bizContainerId)
            EventBus.subscribe("biz_update_msg", bizUpdateMsgObserver, this.bizContainerId)
        }
    }
    // endregion

    // region EventTracker
    // The page tracker (UltharLynxLynxTracker.getEventTracker) hands its reports here. Each report
    // is the LynxReportListener call of the same parameter types, paired in the order both lists
    // were declared in.
    override fun reportSwitch(on: Boolean) = setLoadedFlag(on)

    override fun reportEnabled(enabled: Boolean) = setPreloadFlag(enabled)

    /**
     * A null argument returns without calling the paired method; the same holds for the other
     * nullable forwards below.
     */
    override fun reportStatus(name: String?, code: Int) {
        addLogEntry(name ?: return, code)
    }

    override fun reportLog(message: String?) {
        setContainerName(message ?: return)
    }

    override fun reportEventName(name: String?) {
        setSchema(name ?: return)
    }

    override fun reportEvent(event: AdPageEvent?) {
        reportClickStart(event ?: return)
    }

    override fun reportError(traceTag: Long, error: LynxError?) = onLynxError(traceTag, error)

    override fun reportWarning(traceTag: String?) {
        registerBizListeners(traceTag ?: return)
    }
    // endregion
}
