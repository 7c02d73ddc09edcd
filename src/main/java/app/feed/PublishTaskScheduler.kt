package app.feed

import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig

/**
 * A publish scheduler that queues publish tasks and runs one at a time (SequencePublishScheduler).
 * As a ToolLogger it gets the running publisher's callbacks.
 */
interface PublishTaskScheduler : ToolLogger {
    /** Adds a listener that gets every task's callbacks. */
    fun addStateListener(x: ToolLogger)

    /** Starts a publish, or queues it while another task runs. */
    fun startPublish(servicePublishConfig: PublishServiceConfig)

    fun removeStateListener(x: ToolLogger)

    /** Holds back the running task where it may still stop. */
    fun stopCurrentTask()

    /** Cancels pre-synthesis of the task with this creation id, running or queued. */
    fun cancelPreSynthetic(creationId: String)

    /** Starts a stopped task again. */
    fun restartCurrentTask()

    /** Whether the running publish may still be cancelled. */
    fun checkCanCancelPublish(): Boolean

    /** Cancels the running publish and moves on to the next task. */
    fun cancelPublish()
}
