package app.feed

/** Relation fetches made at cold start; tag is the source sent with the request. */

/** The incremental fetch at cold start. */
object ColdupTag : RelationFetchType("coldup", 0)

/** The second incremental fetch at cold start. */
object ColdupSecondaryTag : RelationFetchType("coldup_secondary", 0)

/** The full fetch at cold start, which drops any queued requests. */
object ColdupFullTag : RelationFetchType("coldup_full", 0)
