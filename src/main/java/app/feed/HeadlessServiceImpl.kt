package app.feed

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.ss.android.ugc.aweme.spark.api.IHeadlessService
import org.json.JSONObject

/**
 * 无头服务实现类
 * 记录宿主上下文，并在 Lynx 初始化完成后执行无头加载任务
 */
object HeadlessServiceImpl : IHeadlessService {

    /** Guards the headless bootstrap, so at most one widget is made. */
    @JvmField
    val lock = Any()
    /** The headless view the page is loaded into; released and dropped in onCreate. */
    @JvmField
    var widget: HeadLessLynxViewWidget? = null
    @JvmField
    var startTimeMillis: Long = 0L
    @JvmField
    var currentActivity: Context? = null
    @JvmField
    val readyTask = ReadyTask()
    @JvmField
    val loadRunnable: Runnable = HeadlessLynxBootstrap.instance
    @JvmField
    val queuedTask = QueuedLoadTask()
    @JvmField
    var loadStarted = false
    @JvmField
    var readyFlag = false
    @JvmField
    var pendingLoader: LynxPageProxy? = null
    /** The load callback of the headless page: once it has loaded, readyTask marks the view ready. */
    @JvmField
    val loadCallback: LynxCallback = object : LynxLoadCallback() {
        override fun onReady() {
            readyTask.run()
        }
    }

    override fun onCreate() {
        // The listener is released before the reference is dropped, so its resources are not left
        // unreleased.
        currentActivity = null
        widget?.release()
        widget = null
    }

    /**
     * 绑定并启动无头服务
     * 1. 保存当前 Activity 上下文作为后续组件创建的宿主环境
     * 2. 调用 runOrQueue 检查 Lynx 是否已初始化，是则立即执行加载，否则加入等待队列
     */
    override fun bindActivity(activity: Activity) {
        currentActivity = activity
        // The activity is kept even when loading is not scheduled here; onPause can still start
        // loading later through runOrQueue.
        if (ThreadPoolFlags.isPositive()) {
            return
        }
        runOrQueue()
    }

    /**
     * 返回无头视图是否已就绪
     */
    override fun isReady(): Boolean {
        return readyFlag
    }

    /**
     * 满足上报条件时，上报无头页面的进入次数与就绪状态
     */
    override fun openUrl(path: String?) {
        // Reads the flag once at entry so the reported is_ready matches the state when the page
        // was opened.
        val readyFlag = this.readyFlag
        if (PerformanceTestUtils.isLarkInhouse() ||
            HeadlessReadyEventSample.fallback.value as Boolean
        ) {
            val uri = Uri.parse(path)
            val surl = uri.getQueryParameter("surl")
            val surlPathRegex = Regex(".*?/lite/pages/(.*)/template\\.js")
            // For example, a surl ending in "/lite/pages/search_home/template.js" yields
            // "search_home". A missing or non-matching surl reports nothing.
            val pairs = surl?.let { surlPathRegex.matchEntire(it)?.groupValues?.get(1) }
            if (!pairs.isNullOrEmpty()) {
                var scene: String? = null
                if (pairs == "search_home") {
                    scene = uri.getQueryParameter("destination")
                }
                // Counts are keyed by page path and only grow. The first entry for a path records
                // 1.
                val count = HeadlessEnterCounter.counts
                if (count.containsKey(pairs)) {
                    count[pairs] = count[pairs]!! + 1
                } else {
                    count[pairs] = 1
                }
                val extra = JSONObject()
                extra.put("path", pairs)
                if (scene != null) {
                    extra.put("scene", scene)
                }
                extra.put("enter_count", count[pairs])
                extra.put("is_ready", if (readyFlag) "1" else "0")
                EventTracker.logEventV3("headless_ready_with_bussiness", extra)
            }
        }
    }



    override fun onDestroy() {
        // Only the first call records a time. Later calls keep the earlier value.
        if (startTimeMillis == 0L) {
            startTimeMillis = System.currentTimeMillis()
        }
    }

    /**
     * 触发无头服务的加载流程
     * 标记 loadStarted = true，然后调用 runOrQueue 执行实际加载
     */
    override fun onPause() {
        loadStarted = true
        EventTracker.onEventV3("headless_load_start")
        runOrQueue()
    }

    /**
     * 核心加载调度逻辑
     * 1. 检查 Lynx 是否已初始化：
     *    - 已初始化：直接执行 loadRunnable（HeadlessLynxBootstrap）
     *    - 未初始化：将 queuedTask 加入 LynxInitListeners 等待列表
     * 2. 使用 queuedTask 避免重复添加到等待列表
     */
    @JvmStatic
    fun runOrQueue() {
        if (LynxInitListeners.initialized) {
            loadRunnable.run()
        } else {
            val task = queuedTask
            // The same queuedTask instance is reused, so repeated calls before Lynx init register
            // it only once.
            if (!LynxInitListeners.listeners.contains(task)) {
                LynxInitListeners.listeners.add(task)
            }
        }
    }
}
