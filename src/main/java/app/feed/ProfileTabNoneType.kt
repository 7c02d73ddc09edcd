package app.feed

/**
 * Code 0: nothing reported yet; the state a profile tab starts from and is reset to.
 */
object ProfileTabNoneType : BaseCode(0, 0)
