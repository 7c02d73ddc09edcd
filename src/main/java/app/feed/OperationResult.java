package app.feed;

/**
 * What a database operation gives back: a plain success (BaseResult), the rows of a query
 * (QueryResult) or a failure (DbError). Callers tell them apart by instanceof.
 */
public interface OperationResult {
}
