package app.feed

/**
 * Groups a list of transfer items under one groupId, and type defaults to aweme.
 */
data class AwemePayload(
    val groupId: String?,
    val list: List<AwemeTransferData>?,
    val type: String? = TYPE_AWEME
) {
    /** The items, empty when the list is null; read by the receiver. */
    @JvmField
    val items: List<AwemeTransferData> = list.orEmpty()

    companion object {
        const val TYPE_AWEME = "aweme"
    }
}
