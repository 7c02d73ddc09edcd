package app.feed

/** The fetch that resumes a page range an earlier relation fetch left missing. */
object MissingPageTag : RelationFetchType("missing_page", 0)
