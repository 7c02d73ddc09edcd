/*
 * Checked exception that carries a DbError describing the failure.
 */
package app.feed;

public final class DatabaseOperationException extends Exception {
    public final DbError error;

    public DatabaseOperationException(DbError error) {
        this.error = error;
    }
}
