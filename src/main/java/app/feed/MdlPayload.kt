/*
 * Links an aweme id to a file key, typed "mdl".
 */
package app.feed

data class MdlPayload(
    var awemeId: String?,
    var fileKey: String?,
    val type: String? = "mdl"
)
