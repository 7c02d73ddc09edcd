/*
 * Wraps one named database and its helper, and runs actions against the helper's SQLiteDatabase
 * while holding the holder's lock. An action runs inside a transaction when the caller asks for
 * one, or by default when it is a SqlOperation.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseHolder {
    public final String name;
    public int version;
    public DatabaseConfig helperConfig;
    public final DatabaseHelper helper;

    /**
     * The helper is built once from these arguments. Later changes to version or helperConfig do
     * not rebuild it.
     */
    public DatabaseHolder(String name, int version, DatabaseConfig config) {
        this.name = name;
        this.version = version;
        this.helperConfig = config;
        this.helper = new DatabaseHelper(config, name, version);
    }

    public final synchronized SQLiteDatabase getDatabase() {
        return this.helper.getDatabase();
    }

    public final synchronized OperationResult execute(DatabaseAction action, Boolean useTransaction) {
        SQLiteDatabase db = this.getDatabase();
        if (db == null) {
            return DbErrorFactory.noOpenDatabase(name);
        } else {
            // An explicit flag wins. A null flag means a transaction only for SqlOperation
            // actions.
            boolean transaction = useTransaction != null ? useTransaction : (action instanceof SqlOperation);

            if (transaction) {
                OperationResult result;
                try {
                    db.beginTransaction();

                    result = action.execute(db);
                    // Commits only when the result is a BaseResult. Any other result, or an
                    // exception, leaves the transaction unmarked, so endTransaction rolls it back.
                    if (result instanceof BaseResult) {
                        db.setTransactionSuccessful();
                    }
                } catch (Exception e) {
                    result = DbErrorFactory.executionFailure(name, e);
                } finally {
                    try {
                        // A failure while ending the transaction replaces whatever result was
                        // already produced.
                        db.endTransaction();
                    } catch (Exception e) {
                        result = DbErrorFactory.executionFailure(name, e);
                    }
                }

                return result;
            } else {
                // Without a transaction, exceptions from the action reach the caller uncaught.
                return action.execute(db);
            }
        }
    }
}
