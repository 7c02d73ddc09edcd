/*
 * Retries follow requests for one account. Pending FollowRecords are held in `records` and
 * persisted through the account's database helper. Work runs one task at a time, because postTask
 * chains each task onto syncTask. Timed retries are posted on the main handler with
 * config.retryInterval; when the feature check fails, a retry is deferred until onStop. Records
 * arrive through "follow_retry" bus events, which build a record (type 0) or retry by user id
 * (type 1). Outcomes come back through enqueueWithCallback and enqueueWithOptions. Construction
 * registers the manager with the network observer, the follow service listeners and the event bus.
 */
package app.feed

import android.content.ContentValues
import android.os.Handler
import android.os.Looper
import app.lambdas.RecordCallable
import app.lambdas.RunnableTask
import com.google.gson.Gson
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl
import java.util.concurrent.CopyOnWriteArrayList

class FollowRetryManager(val accountKey: String) : EventBusSubscriber, NetworkConnectivityListener, FollowTaskScheduler {

    // ===== Companion =====
    companion object {

        /**
         * Read by the companion onStop, which does nothing while this is null.
         */
        @Volatile
        @JvmField
        var instance: FollowRetryManager? = null

        // 类加载时注册账号监听
        init {
            // Registered once, when the companion is first loaded.
            AccountManager.getInstance().addForegroundListener(FollowRetryListener())
        }

        /** 将 record 投递到同步线程中调度 */
        @JvmStatic
        fun scheduleRecord(manager: FollowRetryManager, record: FollowRecord, debugInfo: String?, checkFeatureEnabled: Boolean) {
            // The record is wrapped in a RecordScheduleTask and runs after every task already
            // posted to the sync chain.
            manager.postTask(RecordScheduleTask(manager, record, debugInfo, checkFeatureEnabled))
        }

        /** Makes the manager of the current account, once boot has finished. */
        fun start() {
            InviteConfigHolder(0).ensureLoaded()
        }

        /** The app went to the background: a deferred retry is sent now. */
        fun onStop() {
            instance?.onStop()
        }
    }

    // ===== 核心字段 =====
    val config: FollowConfig = FollowConfigHolder.config.value
    @JvmField val store = FollowRetryDbHelper(accountKey)
    @JvmField val recordStore = store.followDbSchema
    /**
     * CopyOnWriteArrayList lets startSync copy the records and retryByUserId search them while
     * other threads add or remove records.
     */
    val records = CopyOnWriteArrayList<FollowRecord>()
    val mainLooper: Looper = Looper.getMainLooper()

    @JvmField val mainHandler = Handler(mainLooper)
    /**
     * The sync queue runs on the main looper and calls back into this manager as its scheduler.
     */
    @JvmField val syncer = FollowQueue(mainLooper, config, this)
    @JvmField val networkObserver = ConfigSnapshot(ConfigBuilder().apply {
        context = AppEnvironmentHolder.application
        listener = this@FollowRetryManager
    })

    // scheduleRetry 无法立即执行时置为 true, 由 onStop 补发
    @Volatile var pendingRetry = false

    @JvmField val retryTask: () -> Unit = IndexedFunction(this, 98)
    /**
     * Kept as one instance so removeCallbacks in scheduleRetry can cancel a retry that is already
     * posted.
     */
    private val retryRunnable = RunnableTask(retryTask, 311)
    @JvmField val onFollowStatusChanged: (FollowStatus) -> Unit = LambdaDispatcher(this, 18)
    @JvmField val onUserUpdated: (UserFollowStatusUpdate) -> Unit = LambdaDispatcher(this, 17)
    val triggerRecorder = FollowRecordBatch(records)

    // ===== 同步执行器 =====
    val gson = Gson()
    /**
     * Tail of the serial chain, starting from an async task on ThreadPools.executor.
     */
    var syncTask: TaskExecutor<Unit> = FunctionTaskExecutors.submitAsync(
        ThreadPools.executor,
        IndexedFunction(this, 97)
    )

    // ===== 初始化 =====
    init {
        NetworkObserverServiceImpl.getInstance().addObserver(networkObserver)
        FollowServiceProxy.instance.addFollowStatusListener(onFollowStatusChanged)
        FollowServiceProxy.instance.addUserUpdatedListener(onUserUpdated)
        EventBus.register("follow_retry", this)
    }

    /** 在同步线程中排队执行 */
    private fun postTask(task: Function0<*>) {
        // Each call replaces syncTask with a continuation of it. Tasks therefore run strictly in
        // posting order, never two at once.
        syncTask = syncTask.continueWith(SharedTaskContinuation(task, 4)) as TaskExecutor<Unit>
    }

    /** 安排重试任务 */
    private fun scheduleRetry() {
        // With the feature enabled, repeated calls collapse into one run. Each call cancels the
        // previous post and schedules a new one config.retryInterval milliseconds later.
        if (FeedNetworkChecks.isFeatureEnabled()) {
            mainHandler.removeCallbacks(retryRunnable)
            mainHandler.postDelayed(retryRunnable, config.retryInterval.toLong())
        } else {
            pendingRetry = true
        }
    }

    // =========================================================
    //  EventBusSubscriber 实现
    // =========================================================

    override fun onStart() { /* 空 */ }

    override fun onEvent(event: Event) {
        if (event.name == "follow_retry") {
            val data = event.params ?: return
            // A missing type counts as 0. Events without params or without a "params" map are
            // dropped.
            val type = ParamUtils.getInt(data, "type", 0)
            val raw = ParamUtils.getMap(data, "params") ?: return
            val enterFrom = ParamUtils.getString(data, "enter_from", "")
            if (type == 0) {
                // 构建 FollowRecord
                val fe = EnterFromUtils.buildEvent(raw, enterFrom) ?: return
                onRetryRecord(fe)
            } else if (type == 1) {
                val uid = ParamUtils.getString(raw, "user_id", "")
                if (uid.isEmpty()) return
                retryByUserId(uid)
            }
        }
    }

    // =========================================================
    //  核心操作
    // =========================================================

    /** 启动同步队列, 已在运行时忽略 */
    fun startSync(event: FollowEvent) {
        // The queue starts from a copy of all current records and is processed with
        // processNext(true).
        if (!syncer.running) {
            syncer.current = event
            syncer.running = true
            syncer.pending.addAll(records)
            syncer.processNext(true)
        }
    }

    /** 以 "limited" 调度 record */
    override fun enqueue(record: FollowRecord) {
        scheduleRecord(this, record, "limited", true)
    }

    /** 记录一次触发并更新重试次数 */
    override fun enqueueWithCallback(record: FollowRecord, event: FollowEvent) {
        // Every trigger is logged, times is incremented, and launchState 1 becomes 2. Example:
        // times 2 and launchState 1 become times 3 and launchState 2.
        triggerRecorder.applyAction(record, "trigger", event.uid)
        record.times++
        if (record.launchState == 1) {
            record.launchState = 2
        }
        // A record that is not yet due is rescheduled as "limited". The feature check applies only
        // if it has launched; due records are persisted instead.
        if (!record.isDue(config)) {
            scheduleRecord(this, record, "limited", record.hasLaunched())
            return
        }
        // 更新 DB
        val times = record.times
        val launchState = record.launchState
        val values = ContentValues().apply {
            put("times", times)
            // "launched" is written only for a positive launchState, so a zero state leaves the
            // stored column unchanged.
            if (launchState > 0) put("launched", launchState)
        }
        recordStore.service.execute(KeyedTask(values, record.uid, 3))
    }

    /** 处理重试结果 */
    override fun enqueueWithOptions(
        record: FollowRecord,
        isSuccess: Boolean,
        checkFeatureEnabled: Boolean,
        event: FollowEvent
    ) {
        // 异步记录结果
        TaskExecutor.submit(
            RecordCallable(triggerRecorder, record, event, isSuccess, 1),
            AppLogEventTracker.executor,
            null
        )
        // On success the record is rescheduled without debug info. A FollowStatus with
        // followStatus 1 is posted to the main thread, and "update_follow" is broadcast; a missing
        // user_id or sec_uid becomes "".
        if (isSuccess) {
            scheduleRecord(this, record, null, true)
            // 成功时发送 update_follow 事件
            val uid = record.params["user_id"] ?: ""
            val secUid = record.params["sec_uid"] ?: ""
            val fs = FollowStatus(uid, 1)
            mainHandler.post(RunnableTask(fs, 312))
            val eventParams = linkedMapOf<String, Any?>()
            eventParams["sec_uid"] = secUid
            eventParams["uid"] = uid
            eventParams["follow_status"] = fs.followStatus
            EventBus.post(EventFactory.newEvent("update_follow", eventParams))
        } else if (!checkFeatureEnabled) {
            scheduleRecord(this, record, null, true)
        } else if (event is QuickTrigger) {
            scheduleRetry()
        }
    }

    fun retryByUserId(userId: String) {
        // Only the first record with that uid is retried; an unknown uid is ignored.
        val target = records.firstOrNull { it.uid == userId } ?: return
        scheduleRecord(this, target, "manual", true)
    }

    override fun onStop() {
        // The flag is cleared before posting, so a second onStop queues nothing until
        // scheduleRetry defers again.
        if (!pendingRetry) return
        pendingRetry = false
        postTask { startSync(NetAvailableTrigger.INSTANCE) }
    }

    /** 单条 record 的重试, 在同步线程中执行 */
    fun onRetryRecord(record: FollowRecord) {
        postTask(PopupEventTask(this, record, 18))
    }

    /** 有待处理的 record 时安排重试 */
    override fun clear() {
        if (records.isEmpty()) return
        scheduleRetry()
    }
}
