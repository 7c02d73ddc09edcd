package app.feed

/**
 * Where the current deep link launch came from: the last link opened, an AppsFlyer (paid) link, or a
 * notification (post).
 */
object DeepLinkTracker {
    @JvmField
    var lastUrl: String? = null

    @JvmField
    var fromAf: Boolean = false

    @JvmField
    var fromNotification: Boolean = false

    val isPaidSource: Boolean
        get() = fromAf

    val isPostSource: Boolean
        get() = fromNotification
}
