package app.feed

/**
 * Groups a list of transfer items under one groupId, and type defaults to aweme.
 */
data class AwemePayload(
    val groupId: String?,
    val list: List<AwemeTransferData>?,
    val type: String? = TYPE_AWEME
) {
    companion object {
        const val TYPE_AWEME = "aweme"
    }
}
