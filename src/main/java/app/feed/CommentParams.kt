package app.feed

/**
 * What the comment panel is opened with: the page's enter_from, the entry it is opened from, the
 * hash of the opening context, the comment to scroll to (cid and its alias) and, when set, the
 * group the page came from.
 */
class CommentParams(
    val enterFrom: String?,
    val entry: CommentEntry,
    val contextHash: String,
    val cid: String,
    val aliasCid: String?,
    val fromGroupId: String? = null
)
