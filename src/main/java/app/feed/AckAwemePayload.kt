/*
 * Carries an acknowledgement for one aweme within a group, typed "ack_aweme" by default.
 */
package app.feed

data class AckAwemePayload(
    val groupId: String?,
    val awemeId: String?,
    val type: String? = TYPE_ACK_AWEME
) {
    companion object {
        const val TYPE_ACK_AWEME = "ack_aweme"
    }
}
