/*
 * Carries one aweme's raw data with its group and id, typed "aweme_detail" by default.
 */
package app.feed

data class AwemeDetailPayload(
    val groupId: String?,
    val awemeId: String?,
    val awemeRawData: String?,
    val type: String? = TYPE_AWEME_DETAIL
) {
    companion object {
        const val TYPE_AWEME_DETAIL = "aweme_detail"
    }
}
