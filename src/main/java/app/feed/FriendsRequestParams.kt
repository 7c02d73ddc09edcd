package app.feed

/**
 * refreshSource may be null. Equality compares both fields.
 */
data class FriendsRequestParams(override var queryType: Int, val refreshSource: String?) : ParamBase
