/*
 * Forwards an event to AppLogEventTracker only when params carry search_type general or video;
 * null params or other types log nothing.
 */
package app.feed

object SearchReporter {
    fun reportSearch(eventName: String, params: Map<String, String>?) {
        if (params == null) return
        if (!params.containsKey("search_type")) return
        val type = params["search_type"]
        if (type == "general" || type == "video") {
            AppLogEventTracker.logMap(eventName, params)
        }
    }
}
