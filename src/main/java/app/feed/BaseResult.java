package app.feed;

/**
 * The outcome of a database operation that succeeded with nothing to return; QueryResult adds
 * the rows of a query.
 */
public class BaseResult implements DbActionResult {
}
