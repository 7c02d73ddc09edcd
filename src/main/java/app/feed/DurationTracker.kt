/*
 * Measures the time between start() and stop() and logs it, with the given params, as one event.
 */
package app.feed

class DurationTracker(val eventName: String) {
    var startTime = -1L
    var params: MutableMap<String, String>? = null
    var durationMs = 0L

    fun start(paramMap: MutableMap<String, String>?) {
        // A second start() while running keeps the first start time but replaces the params.
        if (startTime < 0) {
            startTime = System.currentTimeMillis()
        }
        params = paramMap
    }

    fun stop() {
        if (startTime > 0) {
            val elapsed = System.currentTimeMillis() - startTime
            durationMs = elapsed
            startTime = -1L
            if (params != null) {
                val eventKey = eventName
                val map = params!!
                // Writes into the caller's map, so these keys stay in it after logging.
                map["duration"] = elapsed.toString()
                map["search_duration_inner"] = elapsed.toString()
                map["search_is_fullscreen_begin"] = "1"
                map["search_is_fullscreen_end"] = "1"
                AppLogEventTracker.logMap(eventKey, map)
                // SearchReporter drops this copy unless search_type is general or video.
                if (eventName == "play_time") {
                    SearchReporter.reportSearch("search_play_time", params)
                }
            }
            params = null
        }
    }
}
