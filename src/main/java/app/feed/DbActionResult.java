package app.feed;

/** What one database action or operation gives back; a failure is a DbError. */
public interface DbActionResult extends OperationResult {
}
