package app.feed;

/**
 * A database action that writes (insert, update, delete or a batch of them); DatabaseHolder runs
 * it inside a transaction unless told otherwise.
 */
public interface SqlOperation extends DatabaseAction {
}
