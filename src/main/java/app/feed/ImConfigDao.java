/*
 * Reads and writes key-value rows in a named table through ImDatabase.query, and turns a null
 * outcome into a -403 db exception result.
 */
package app.feed;

public final class ImConfigDao {
    public final ImDatabase db;

    public ImConfigDao(ImDatabase db) {
        this.db = db;
    }

    public final DbResult<?> getConfig(String tableName, String key) {
        DbResult<?> execute = (DbResult<?>) db.query(new DbSelectQuery(tableName, key));
        if (execute == null) {
            return dbError();
        }
        return execute;
    }

    public static DbResult<?> dbError() {
        return DbResultFactory.ofError(new ImErrorInfo(-403, "db exception"));
    }

    public final DbResult<?> getConfigValue(String tableName, String key, String data) {
        // Despite its name, getConfigValue runs an insert of data under key, not a read.
        DbResult<?> execute = (DbResult<?>) db.query(new DbInsertQuery(key, data, tableName));
        if (execute == null) {
            return dbError();
        }
        return execute;
    }
}
