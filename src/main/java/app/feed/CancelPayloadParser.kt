/*
 * Parses a JSON string into a CancelPayload. It returns null when the type is not "cancel" or when
 * parsing throws, for example on malformed JSON or a missing type or group_id. An absent
 * cancel_from defaults to the sender.
 */
package app.feed

import org.json.JSONObject

object CancelPayloadParser {
    fun parse(payload: String): CancelPayload? {
        val result = runCatching {
            JSONObject(payload).let { json ->
                if (json.getString("type") == CancelPayload.TYPE_CANCEL) {
                    CancelPayload(
                        groupId = json.getString("group_id"),
                        cancelFrom = json.optString("cancel_from", CancelPayload.FROM_SENDER)
                    )
                } else {
                    null
                }
            }
        }
        return result.getOrNull()
    }
}
