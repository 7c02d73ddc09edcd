package app.feed

/** The incremental relation fetch asked for by a frontier (long-connection) message. */
object FrontierTag : RelationFetchType("frontier", 0)
