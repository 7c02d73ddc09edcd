package app.feed

/**
 * Code 2, the same as ErrorState. Distinguish the two by type.
 */
object ProfileTabSecondType : BaseCode(2, 0)
