/*
 * Reports batch loading progress as failed, loaded and total counts plus a type, and toJson turns
 * these into a JSON object.
 */
package app.feed

import org.json.JSONObject

data class BatchProgressPayload(
    val videos: List<AwemeDisplayData>?,
    var failed: Int,
    var loaded: Int,
    var total: Int,
    var type: String?
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            // Only "complete" and "cancel" reports carry the video list. Any other type leaves the
            // videos key out.
            if (type == "complete" || type == "cancel") {
                put("videos", videos?.let { AwemeDisplayJson.toJsonArray(it) })
            }
            put("failed", failed)
            put("loaded", loaded)
            put("total", total)
            put("type", type)
        }
    }

    override fun toString(): String {
        return "type = $type failed = $failed loaded = $loaded total = $total"
    }
}
