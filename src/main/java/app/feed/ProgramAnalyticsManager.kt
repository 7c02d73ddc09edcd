package app.feed

import org.json.JSONObject

/**
 * Sends container analytics events through the hybrid monitor (MonitorEventUploader), as the
 * other container reports do.
 */
object ProgramAnalyticsManager {

    /**
     * One custom monitor event: the page's bid and schema as its business id and url, and the
     * category, source and schema key as its category dimensions.
     */
    @JvmStatic
    fun reportEvent(
        eventName: String,
        category: String?,
        source: String?,
        bid: String?,
        schema: String?,
        schemaKey: String?
    ) {
        val builder = MonitorEventBuilder(eventName)
        builder.businessId = bid
        builder.url = schema
        builder.category = JSONObject().apply {
            put("category", category)
            put("source", source)
            put("schema_key", schemaKey)
        }
        MonitorEventUploader.upload(builder.build())
    }

    /** Sends a built monitor event for the page with that container id, as EventReporter.report does. */
    @JvmStatic
    fun report(containerId: String?, event: MonitorEvent) {
        EventReporter.report(containerId, event)
    }
}
