package app.feed

/**
 * The deep link being handled: its activity's callbacks and params, the listener and observer that
 * carry login events back to it, and the handlers that open links.
 */
object DeepLinkSession {
    @JvmField
    var currentCallbacks: DeepLinkCallbacks? = null

    @JvmField
    var currentLink: DeepLinkParams? = null

    @JvmField
    var initialized: Boolean = false

    @JvmField
    var listener: DeepLinkListener? = null

    @JvmField
    var observer: ObserverAdapter? = null

    /** The handlers, in the order they are asked; DeepLinkInitializer registers them. */
    @JvmField
    val handlers: MutableList<DeepLinkHandler> = ArrayList()

    /** The first handler that takes the current link, or null when none does. */
    @JvmStatic
    fun getHandler(): DeepLinkHandler? {
        val uri = currentLink?.uri ?: return null
        val host = uri.host ?: ""
        val path = uri.path ?: ""
        return handlers.firstOrNull {
            if (it is BaseDeepLinkHandler) it.matches(uri, host, path) else it.canHandle(host, path)
        }
    }
}
