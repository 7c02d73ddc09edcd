/*
 * Stamps elapsed-time marks as a load moves through coded states, and on the final state submits a
 * report of the gaps between marks. onStateChanged accepts a state with code 1 at any time. Any
 * other state is accepted only when it is one code ahead of the current one, the current code is
 * below 4, and the labels match or the current label is ANY_ID. Every other call is ignored.
 */
package app.feed

import android.os.SystemClock

/**
 * 该类用于统计各加载阶段的耗时
 *
 */
class LoadTimeTracker {

    @Volatile
    var state: LabeledCode = PlainTextSegment.instance
    var startMs = 0L
    var prepared: Boolean = false
    var readyMs = 0L
    var stallMs = 0L

    fun onStateChanged(newState: LabeledCode) {
        val oldState = state
        // Example: with matching labels, moving from code 2 to 3 is kept, while 2 to 4 or 4 to 5
        // returns without changes.
        if ((newState.code != 1) &&
            ((oldState.code >= 4) ||
                    (newState.code - oldState.code != 1) ||
                    ((oldState.label != AnyIdConstants.ANY_ID) &&
                            (oldState.label != newState.label)))
        ) {
            return
        }
        state = newState
        // elapsedRealtime keeps the marks monotonic even if the wall clock is changed.
        val now = SystemClock.elapsedRealtime()
        if (newState is LinkSegment) {
            startMs = now
            prepared = newState.enabled
        } else if (newState is EmojiSegment) {
            readyMs = now
        } else if (newState is HashtagSegment) {
            stallMs = now
        } else if (newState is MentionSegment) {
            reportTimings(now)
        }
    }

    /**
     * 计算各阶段耗时并异步上报
     */
    private fun reportTimings(now: Long) {
        // Example: marks of start 100, ready 250 and stall 300 with now at 420 give total 320,
        // startPlay 150, firstFrame 50 and bufferCost 120.
        val total = now - startMs
        val startPlay = readyMs - startMs
        val firstFrame = stallMs - readyMs
        val bufferCost = now - stallMs
        val job = PageLoadingReport<Unit>(this, total, startPlay, firstFrame, bufferCost)
        TaskExecutor.submit(job, AppEventLogger.getExecutor(), null)
    }
}
