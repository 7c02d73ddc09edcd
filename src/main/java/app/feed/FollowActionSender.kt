/*
 * Maps a relation strategy to the event name "follow" or "follow_cancel" and queues a
 * FollowSendTask with it on the app-log executor. Any other strategy throws
 * IllegalFeedTypeException before a task is queued.
 */
package app.feed

import tasks.FollowSendTask

object FollowActionSender {
    @JvmStatic
    fun send(strategy: RelationBaseHelper, actionType: RecActionType, params: FollowParams) {
        val eventName: String = when (strategy) {
            NullStrategyB.instance -> "follow"
            NullStrategyA.instance -> "follow_cancel"
            else -> throw IllegalFeedTypeException()
        }
        val task = FollowSendTask(params, actionType, eventName, 22)
        TaskExecutor.submit(task, AppLogEventTracker.getExecutor(), null)
    }
}
