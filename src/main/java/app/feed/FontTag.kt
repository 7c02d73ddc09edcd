package app.feed

/** The incremental relation fetch made when the app comes to the foreground. */
object FontTag : RelationFetchType("font", 0)
