/*
 * Measures how long each main-looper message takes by reacting to the start and finish lines a
 * Looper prints through this Printer. When a dispatch starts it records nanoTime and schedules the
 * shared stack sampler. When the dispatch finishes, the message is either counted as slow (over
 * 100 ms) or its pending sample is discarded. Each line is then passed on to the previously
 * installed printer.
 */
package app.feed

import android.os.Handler
import android.text.TextUtils
import android.util.Printer

class FrameTimingPrinter : Printer {
    @JvmField
    var frameStartNanos: Long = 0

    override fun println(str: String?) {
        if (str == null || TextUtils.isEmpty(str) || !JankDataManagerHolder.getInstance().running) {
            return
        }
        if (str.startsWith(JankDataManager.DISPATCHING_PREFIX)) {
            frameStartNanos = System.nanoTime()
            val startWallTime = JankDataManager.startWallTime
            val stackSampler = StackSampler.INSTANCE
            if (!stackSampler.running) {
                stackSampler.running = true
                stackSampler.handlerThread.start()
                stackSampler.handler = Handler(stackSampler.handlerThread.looper)
            }
            val sampler = stackSampler.sampler
            sampler.sampleTime = startWallTime
            stackSampler.handler.postDelayed(sampler, stackSampler.intervalMillis)
        }
        if (str.startsWith(JankDataManager.FINISHED_PREFIX)) {
            // Despite the name this is milliseconds: a difference of 150,000,000 ns becomes 150,
            // which counts as slow.
            val nanos = (System.nanoTime() - frameStartNanos) / 1000000L
            if (nanos > 100L) {
                JankDataManager.startCpuTime += nanos
                JankDataManager.startWallTime += 1
                val jankMonitor = JankDataManagerHolder.getInstance()
                jankMonitor.timestamps.add(nanos)
            } else {
                val startWallTime = JankDataManager.startWallTime
                val stackSampler = StackSampler.INSTANCE
                stackSampler.samples.remove(startWallTime)
                stackSampler.handler.removeCallbacks(stackSampler.sampler)
            }
        }
        // Skipping itself keeps the call from recursing forever when this printer was recorded as
        // the original.
        if (JankDataManager.originalPrinter != null && JankDataManager.originalPrinter != this) {
            JankDataManager.originalPrinter!!.println(str)
        }
    }
}
