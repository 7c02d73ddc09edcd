/*
 * Holds the outcome of a security check: whether to intercept, the handler's extra data, and
 * whether it was handled.
 */
package app.feed

data class SecurityResult(
    var shouldIntercept: Boolean = false,
    var extraData: Map<*, *>? = null,
    var handled: Boolean = false
) {
    override fun toString(): String {
        return "SparkSecurityResult(shouldIntercept=$shouldIntercept, extraData=$extraData, handled=$handled)"
    }
}
