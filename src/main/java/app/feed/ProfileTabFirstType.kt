package app.feed

/**
 * Code 1: the tab loaded with content (reported as success).
 */
object ProfileTabFirstType : BaseCode(1, 0)
