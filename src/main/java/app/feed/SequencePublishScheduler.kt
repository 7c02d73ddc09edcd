/*
 * Runs publish jobs one at a time. startPublish either starts a job at once or queues it, and
 * handleNextTask hands it to its publisher step by publish type. The step's callbacks move the
 * job's state forward and pass events on to listenerSet. A success, a first error, a cancel or a
 * pre-synthesis cancel each go through finishCurrentTask, which detaches the job and polls the
 * next queued one. stopCurrentTask and restartCurrentTask share stopSignal to pause video jobs
 * while they are starting and resume them later.
 */
package app.feed

import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig
import com.ss.android.ugc.aweme.creativetool.publish.publisher.PreSyntheticPublisher
import java.util.LinkedList
import java.util.Queue

/**
 * 基于队列实现
 */
class SequencePublishScheduler : PublishTaskScheduler {

    /**
     * Jobs waiting behind currentTask in FIFO order. Only finishCurrentTask polls from here.
     */
    var pendingTasks: Queue<PublishTask> = LinkedList()

    /**
     * Fan-out target for every forwarded callback. It holds the running job's action plus external
     * listeners, and is emptied entirely once the queue drains.
     */
    val listenerSet = MulticastListenerSet()

    /**
     * The job driven by publisher callbacks, or null when idle. Every state update in the
     * callbacks goes to this job.
     */
    var currentTask: PublishTask? = null

    /**
     * 记录已经处理过的error信息
     */
    val handledErrorIds = HashSet<String>()

    /**
     * Set by stopCurrentTask and cleared by restartCurrentTask. While it is set, handleNextTask
     * parks any job that is not a photo job as STOPPED instead of running it.
     */
    var stopSignal = false

    companion object {

        /**
         * Returns early for an invalid publish type. Otherwise it registers the session, builds
         * the AwemeContext from the settings, resets startTime, sends the dismiss event (plus a
         * check event on retry) and stores new recover info for the creation id. startPublish
         * calls it for both queued and immediate jobs.
         */
        @JvmStatic
        fun dismissRecoverPanel(publishData: CreationInfo) {
            val publishType = publishData.publishType()
            // 校验publish合法性
            if (!PublishSessionValidator.isValidSession(publishType)) {
                return
            }
            // 加入到Session
            PublishSessionManager.addPublishSession(publishData)
            // 构建AwemeContext
            val servicePublishConfig = publishData.config
            val context = servicePublishConfig.context
            val setting = context.setting
            val awemeContext = PublishSettingUtils.toAwemeContext(setting)
            context.awemeContext = awemeContext
            // 重置发起时间为当前时间
            publishData.startTime = System.currentTimeMillis()
            // 1.上报弹框事件
            EventTracker.cache.event("publish_recover_panel_dismiss")
                .send(publishData.creationId)
            // 重试时上报
            if (context.serviceParams.isRetryPublish) {
                EventTracker.cache.event("CHECK_PUBLISHING_VIDEO")
                    .send(servicePublishConfig.isDraftMode)
            }
            // 2. 更新恢复信息
            val publishTypeEnum = PublishTypeResolver.resolve(publishData.publishType())
            val publishEvent2 =
                PublishRecoverInfo(true, publishData.creationId, publishTypeEnum, System.currentTimeMillis())
            PublishRecoverManager.instance.setRecoverInfo(publishEvent2)
        }

        /**
         * Adds one AppBackgroundListener per job, and only when foreground publishing is enabled.
         * task.result serves as the registered marker, so repeated calls for the same job add
         * nothing; finishCurrentTask removes it again.
         */
        @JvmStatic
        fun registerBackgroundListener(currentTask: PublishTask) {
            val alreadyRegister = currentTask.result != null
            CreativeLogger.debug(
                "SequencePublishScheduler",
                "registerAppBackgroundListener, EnableForegroundPublish: ${EnableForegroundPublishConfig.isEnableForegroundPublish()}, alreadyRegister: $alreadyRegister"
            )
            if (EnableForegroundPublishConfig.isEnableForegroundPublish() && !alreadyRegister) {
                val result = AppBackgroundListener(currentTask)
                ActivityStack.addAppBackGroundListener(result)
                currentTask.result = result
            }
        }
    }

    /**
     * Makes the given job current and starts it. With stopSignal set, a non-photo job is marked
     * STOPPED and returns before its action joins listenerSet or its step runs, so it waits for
     * restartCurrentTask.
     */
    private fun handleNextTask(currentTask: PublishTask) {

        val publishType = currentTask.sequence.publishType()
        val bizType = currentTask.sequence.config.context.mediaType
        this.currentTask = currentTask
        CreativeLogger.debug(
            "SequencePublishScheduler",
            "handleNextTask, creation id: ${currentTask.sequence.creationId}, publishType: $publishType, status: ${currentTask.sequence.state}, isStopSignal: $stopSignal, bitType: $bizType"
        )
        if (stopSignal && bizType != MediaType.TYPE_PHOTO) {
            // 有停止信号，提前返回，将任务状态置为STOPPED
            CreativeLogger.debug("SequencePublishScheduler", "stop the current task")
            currentTask.sequence.state = PublishState.STOPPED
            return
        } else if (currentTask.sequence.state == PublishState.IDLE || currentTask.sequence.state == PublishState.STOPPED) {
            // Jobs already past STARTED keep their state, for example a running job that
            // startPublish reruns with the same id.
            currentTask.sequence.state = PublishState.STARTED
        }
        // Forgets any earlier error for this creation id, so a rerun job can report a new error
        // through logError.
        handledErrorIds.remove(currentTask.sequence.creationId)
        listenerSet.add(currentTask.action)
        val publishStep = currentTask.step
        val mobView = currentTask.sequence.config.context
        if (currentTask.sequence.config.isDraftMode) {
            // In draft mode the step's progress starts no lower than the last saved publish
            // progress.
            publishStep.minProgress = AppSettings.INSTANCE.getPublishLastProgress()
        }
        // 按发布类型分发
        if (publishType == 1) {
            publishStep.preSynthetic(mobView)
        } else if (publishType == 3) {
            publishStep.startDiskResumePublish(mobView)
        } else if (publishType == 4) {
            publishStep.preUpload(mobView)
        } else if (publishType == 5) {
            publishStep.startDiskResumePublish(mobView)
        } else {
            publishStep.startPublish(mobView)
        }
        // 合法时通知监听器并注册前后台监听器
        if (PublishSessionValidator.isValidSession(currentTask.sequence.publishType())) {
            listenerSet.logMessage(currentTask.sequence.creationId)
            registerBackgroundListener(currentTask)
        }
    }

    /**
     * Video gets PreSyntheticPublisher; every other media type gets PhotoModePublisher.
     */
    private fun createTask(servicePublishConfig: PublishServiceConfig): PublishTask {
        // 直接根据type创建
        val publishStep: PublisherBase =
            if (servicePublishConfig.context.mediaType == MediaType.TYPE_VIDEO) {
                PreSyntheticPublisher(this)
            } else {
                PhotoModePublisher(this)
            }

        // The CreationInfo is keyed by publishId, which startPublish compares against the current
        // job's creation id.
        val currentTask = PublishTask(
            CreationInfo(servicePublishConfig.publishId, servicePublishConfig),
            publishStep,
            PublishContextHolder(servicePublishConfig.context)
        )

        return currentTask
    }

    /**
     * Callers set the final state before calling, because currentTask is nulled here and the next
     * job becomes current inside handleNextTask. When the queue is empty it clears every listener,
     * including those from addStateListener, and all session ids.
     */
    private fun finishCurrentTask() {
        CreativeLogger.debug("SequencePublishScheduler", "onCurrentTaskFinished")
        // 移除当前任务信息，包括进度通知的栈和前后台监听器
        listenerSet.remove(currentTask?.action)
        currentTask?.result?.let {
            ActivityStack.removeAppBackGroundListener(it)
        }
        currentTask = null
        // 队列为空时清理所有监听器
        if (pendingTasks.isEmpty()) {
            CreativeLogger.debug("SequencePublishScheduler", "all publish task are finished")
            listenerSet.clear()
            // task结束，恢复弹框相关清理
            PublishSessionManager.sessionIds.clear()
            return
        }
        CreativeLogger.debug(
            "SequencePublishScheduler",
            "handle next pending task, size: ${pendingTasks.size}"
        )
        // 推进下一个任务
        pendingTasks.poll()?.let {
            CreativeLogger.debug(
                "SequencePublishScheduler",
                "schedule next pending task ${it.sequence.creationId}"
            )
            handleNextTask(it)
        }
    }

    override fun logStart() {
        CreativeLogger.debug("SequencePublishScheduler", "onSyntheticSuccess")
        currentTask?.sequence?.state = PublishState.SYNTHESIZED
        listenerSet.logStart()
    }

    override fun logCode(retryCount: Int) {
        currentTask?.retryCount = retryCount
        listenerSet.logCode(retryCount)
    }

    /**
     * A new listener gets the current retry count at once rather than waiting for the next
     * logCode.
     */
    override fun addStateListener(x: ToolLogger) {
        currentTask?.let {
            x.logCode(it.retryCount)
        }
        listenerSet.add(x)
    }

    override fun startPublish(servicePublishConfig: PublishServiceConfig) {
        CreativeLogger.debug(
            "SequencePublishScheduler",
            "try to start publish, creation id: ${servicePublishConfig.publishId}, publishType: ${servicePublishConfig.context.serviceParams.publishType}, isRetryPublish: ${servicePublishConfig.context.serviceParams.isRetryPublish}，" +
                    " has working task: ${currentTask != null}, pending task size: ${pendingTasks.size},bizType: ${servicePublishConfig.context.mediaType}"
        )
        // 如果有任务在执行，则尝试追加到队列里
        if (currentTask != null && currentTask?.sequence?.creationId != servicePublishConfig.publishId) {
            // 判断之前是否有同id的相同任务在等待，有的话就复用，否则就创建并追加到发布队列尾部
            val task =
                pendingTasks.find { it.sequence.creationId == servicePublishConfig.context.creativeInfo.creationId }
            // A queued job with a matching creation id takes the new config instead of getting a
            // second entry; otherwise a new IDLE job goes to the tail. This lookup compares
            // context.creativeInfo.creationId, while the busy check above compares publishId.
            val pendingTask = if (task != null) {
                CreativeLogger.debug("SequencePublishScheduler", "update the existing config")
                task.sequence.config = servicePublishConfig
                task
            } else {
                val createTask = createTask(servicePublishConfig)
                CreativeLogger.debug("SequencePublishScheduler", "create new config for pending")
                createTask.sequence.state = PublishState.IDLE
                pendingTasks.add(createTask)
                createTask
            }
            dismissRecoverPanel(pendingTask.sequence)

            // 根据策略决定是否重启当前任务
            when (ClipFeatureFlags.getFlagValue()) {
                // Flag value 1 restarts only for a valid pending session, 2 always restarts, and
                // any other value never does. restartCurrentTask itself acts only on a STOPPED job
                // in special flag mode.
                1 -> {
                    if (PublishSessionValidator.isValidSession(pendingTask.sequence.publishType())) {
                        restartCurrentTask()
                    }
                }

                2 -> {
                    restartCurrentTask()
                }
            }
        } else {
            // Reached when idle or when the same creation id is published again. In the second
            // case the running job takes the new config and goes through handleNextTask again.
            if (currentTask == null) {
                currentTask = createTask(servicePublishConfig)
            } else {
                currentTask?.sequence?.config = servicePublishConfig
            }
            val currentTask = currentTask ?: return

            // 直接执行发布逻辑
            dismissRecoverPanel(currentTask.sequence)

            handleNextTask(currentTask)
        }
    }

    override fun logMessage(s: String) {

    }

    /**
     * Success marks the job SUCCEED, tells listeners, then finishes it so the next queued job
     * starts.
     */
    override fun logReport(s: String, qi: AwemeResponse) {
        CreativeLogger.debug(
            "SequencePublishScheduler",
            "onSuccess with ${currentTask?.sequence?.creationId}"
        )
        currentTask?.sequence?.state = PublishState.SUCCEED
        listenerSet.logReport(s, qi)
        finishCurrentTask()
    }

    override fun logError(s: String, e: Exception) {
        LevelFilteredLogger.info2(
            "SequencePublishScheduler",
            "onError with ${s}, already handle: ${handledErrorIds.contains(s)}, $e"
        )
        // Errors are deduplicated by their string. Without this check, a repeated report would
        // fail and finish the job that finishCurrentTask has just started from the queue.
        if (handledErrorIds.contains(s)) {
            return
        }
        handledErrorIds.add(s)
        currentTask?.sequence?.state = PublishState.FAILED
        listenerSet.logError(s, e)
        finishCurrentTask()
    }

    override fun logEnd() {
        CreativeLogger.debug("SequencePublishScheduler", "onUploadSuccess")
        // UPLOADED is only recorded, not forwarded. From this point checkCanCancelPublish returns
        // false.
        currentTask?.sequence?.state = PublishState.UPLOADED
    }

    override fun removeStateListener(x: ToolLogger) {
        listenerSet.remove(x)
    }

    override fun logEvent(s: String) {

    }

    /**
     * Pauses only a video job that is still IDLE or STARTED, cancelling its synthesis and marking
     * it STOPPED. stopSignal keeps the special-flag value even when nothing is stopped, so the
     * next non-photo job that handleNextTask starts is parked. The strategy value is only logged.
     */
    override fun stopCurrentTask() {

        val currentTask = currentTask ?: return

        val strategy = ClipFeatureFlags.getFlagValue()

        val mediaType = currentTask.sequence.config.context.mediaType

        stopSignal = ClipFeatureFlags.isSpecialFlagMode()

        // 只在发起或者合成时，才暂停，其他都继续
        val needStopCurrentTask = stopSignal
                && mediaType == MediaType.TYPE_VIDEO
                && (currentTask.sequence.state == PublishState.IDLE || currentTask.sequence.state == PublishState.STARTED)

        CreativeLogger.debug(
            "SequencePublishScheduler",
            "stop, currentTask id: ${currentTask?.sequence?.creationId}, needStopCurrentTask: $needStopCurrentTask, status: ${currentTask.sequence.state}, strategy: $strategy, bizType: $mediaType"
        )
        if (needStopCurrentTask) {
            CreativeLogger.debug("SequencePublishScheduler", "stop the current task")
            currentTask.step.cancelSynthetic(true)
            currentTask.sequence.state = PublishState.STOPPED
        }
    }

    /**
     * For the current job, synthesis is cancelled and the queue advances without changing its
     * state. For a queued id every matching entry is removed, and an unknown id changes nothing.
     */
    override fun cancelPreSynthetic(creationId: String) {
        CreativeLogger.debug("SequencePublishScheduler", "cancelPreSynthetic, creationId: $creationId")
        if (creationId == currentTask?.sequence?.creationId) {
            CreativeLogger.debug(
                "SequencePublishScheduler",
                "cancelPreSynthetic, current task status: ${currentTask?.sequence?.state}"
            )
            currentTask?.step?.cancelSynthetic(true)
            finishCurrentTask()
        } else {
            val cancelTasks = pendingTasks.filter { it.sequence.creationId == creationId }
            pendingTasks.removeAll(cancelTasks.toMutableList())
            CreativeLogger.debug(
                "SequencePublishScheduler",
                "cancelPreSynthetic, cancelTasksSize: ${cancelTasks.size}, pendingTasksSize: ${pendingTasks.size}"
            )
        }
    }

    override fun restartCurrentTask() {
        // Cleared first, even when there is no job, so handleNextTask does not park the job again.
        stopSignal = false
        val currentTask = currentTask ?: return
        val strategy = ClipFeatureFlags.getFlagValue()
        val needRestart =
            ClipFeatureFlags.isSpecialFlagMode() && currentTask.sequence.state == PublishState.STOPPED

        CreativeLogger.debug(
            "SequencePublishScheduler",
            "restart, currentTask id: ${currentTask?.sequence?.creationId}, needRestart: $needRestart, status: ${currentTask.sequence.state}, strategy: $strategy"
        )

        if (needRestart) {
            // 用新的发布器重新发起当前任务
            currentTask.step = PreSyntheticPublisher(this)
            handleNextTask(currentTask)
        }
    }

    override fun checkCanCancelPublish(): Boolean {
        // Cancel is allowed while idle or before UPLOADED. This depends on the declaration order
        // of PublishState, so reordering it changes the result.
        val canCancel = currentTask == null || currentTask!!.sequence.state.ordinal < PublishState.UPLOADED.ordinal
        CreativeLogger.debug(
            "SequencePublishScheduler",
            "checkCanCancelPublish, creationId: ${currentTask?.sequence?.creationId}, canCancel: $canCancel"
        )
        return canCancel
    }

    override fun cancelPublish() {
        CreativeLogger.debug(
            "SequencePublishScheduler",
            "cancelPublish with ${currentTask?.sequence?.creationId}"
        )
        currentTask?.let { task ->
            task.step.cancelPublish()
            task.sequence.state = PublishState.CANCELED
            // 清理缓存
            PublishSessionManager.removePublishSession(task.sequence.creationId)
            // 清理recoverInfo
            PublishRecoverManager.removePublishRecoverInfo(task.sequence.creationId)
            // 进度通知，兜底清理一次
            listenerSet.logEvent(task.sequence.creationId)
        }
        // Runs even with no current job, so a cancel while idle still polls the next queued job,
        // or clears listeners and sessions when the queue is empty.
        finishCurrentTask()
    }

}
