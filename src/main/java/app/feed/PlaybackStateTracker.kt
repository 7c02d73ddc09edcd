/*
 * Measures a page load through an ordered chain of stage singletons. onStateChanged advances only
 * when the new stage's value is exactly one above the current one, and it records the start, data
 * and stall times. The report stage computes the durations, posts a PageLoadingDurationTask on the
 * tracker executor when they are positive, and resets.
 */
package app.feed

import android.os.SystemClock

abstract class PlaybackStateTracker(@JvmField val type: String) {
    /** The Java trackers pass a trailing flag byte, which carries nothing. */
    constructor(type: String, flags: Byte) : this(type)

    @Volatile
    var state: BaseIntHolder = PageLoadResetStage.INSTANCE
    var startTime: Long = 0
    var pauseTime: Long = 0
    var stallTime: Long = 0
    @JvmField
    var wasPlaying = false
    @JvmField
    var enterFrom: String? = null

    private fun resetState() {
        state = PageLoadResetStage.INSTANCE
        startTime = 0
        pauseTime = 0
        stallTime = 0
        enterFrom = null
    }

    open fun report() {
        val currentTime = SystemClock.elapsedRealtime()
        val playTime = pauseTime - startTime
        val stallDuration = currentTime - stallTime
        // This works out to stallTime minus pauseTime. Example: start 1000, data 1500, stall 1800
        // and report 2000 give play 500, stall 200, pause 300 and total 1000.
        val pauseDuration = currentTime - pauseTime - stallDuration
        val totalDuration = currentTime - startTime
        // If any of the three durations is not positive, nothing is posted, but the state is still
        // reset.
        if (totalDuration > 0 && pauseDuration > 0 && stallDuration > 0) {
            TaskExecutor.call(PageLoadingDurationTask<Any>(this, totalDuration, pauseDuration, playTime,
                    wasPlaying, stallDuration), AppLogEventTracker.executor, null)
        }
        resetState()
    }

    fun onStateChanged(x: BaseIntHolder) {
        // A new start first returns to PageLoadResetStage, so it is always measured from a clean slate.
        if (x == PageLoadStartStage.INSTANCE) {
            resetState()
        }
        if (x == PageLoadResetStage.INSTANCE) {
            resetState()
            return
        } else if (x.value - 1 == state.value) {
            state = x
            if (x == PageLoadStartStage.INSTANCE) {
                startTime = SystemClock.elapsedRealtime()
            } else if (x == PageLoadDataStage.INSTANCE) {
                pauseTime = SystemClock.elapsedRealtime()
            } else if (x == PageLoadStallStage.INSTANCE) {
                stallTime = SystemClock.elapsedRealtime()
            } else if (x == PageLoadReportStage.INSTANCE) {
                report()
            } else if (x == PageLoadResetStage.INSTANCE) {
                resetState()
            }
        }
    }
}
