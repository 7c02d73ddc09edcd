/*
 * Holds one DbError and returns it from both run and execute, ignoring the database, so a fixed
 * failure can stand wherever an Operation or DatabaseAction is expected.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

public final class FixedResultWrapper implements Operation, DatabaseAction {
    public DbError result;

    public FixedResultWrapper(DbError dbError) {
        this.result = dbError;
    }

    @Override // app.feed.Operation
    public final DbActionResult run() {
        return this.result;
    }

    @Override // app.feed.DatabaseAction
    public final DbActionResult execute(SQLiteDatabase sQLiteDatabase) {
        return this.result;
    }
}
