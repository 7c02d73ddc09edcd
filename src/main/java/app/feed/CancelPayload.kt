/*
 * Describes a cancellation for a group and which side sent it. toJson writes group_id, cancel_from
 * and type, which CancelPayloadParser reads back.
 */
package app.feed

import org.json.JSONObject

data class CancelPayload(
    val groupId: String?,
    val cancelFrom: String?,
    val type: String? = TYPE_CANCEL
) {
    fun toJson(): String {
        return JSONObject().apply {
            put("group_id", groupId)
            put("cancel_from", cancelFrom)
            put("type", type)
        }.toString()
    }

    companion object {
        const val TYPE_CANCEL = "cancel"
        const val FROM_SENDER = "sender"
        const val FROM_RECEIVER = "receiver"
    }
}
