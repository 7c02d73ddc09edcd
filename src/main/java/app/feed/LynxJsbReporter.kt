/*
 * Turns a JSB request record into a JsbEventInfo and passes it to LynxViewMonitor, first mapping
 * the request's raw status code onto a 0–3 scale.
 */
package app.feed

import com.bytedance.android.monitorV2.lynx.LynxViewMonitor

internal object LynxJsbReporter {
    /**
     * Maps 1 to 0, -1 to 1 and -2 to 2; null and every other code fall to 3.
     */
    fun toJsbStatus(status: Int?): Int {
        return when (status) {
            1 -> 0
            -1 -> 1
            -2 -> 2
            else -> 3
        }
    }

    fun reportJsbEvent(lynxView: LynxViewRef, request: JsbRequest, endTime: Long) {
        val jsbEventInfo = JsbEventInfo().apply {
            name = request.name
            status = toJsbStatus(request.status)
            message = request.message + ", isRunInMainThread: ${request.isRunInMainThread}"
            startTime = request.startTime ?: 0L
            if (startTime != 0L) {
                this.endTime = endTime
                duration = this.endTime - startTime
            }
        }
        LynxViewMonitor.reportJsbInfo(lynxView, jsbEventInfo)
    }
}
