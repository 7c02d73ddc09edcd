/*
 * Closes the registered open database of the given name and reports a DbActionResult. A close
 * gives BaseResult, a missing holder or a holder with no live database gives a noOpenDatabase
 * error, and any exception during lookup or close gives error 207 with the exception message.
 */
package app.feed;

import android.database.sqlite.SQLiteClosable;

public final class DatabaseCloser implements Operation {
    public final String databaseName;

    public DatabaseCloser(String str) {
        this.databaseName = str;
    }

    @Override // app.feed.Operation
    public final DbActionResult run() {
        try {
            DatabaseHolder holder = DatabaseRegistry.getOpenDatabase(this.databaseName);
            if (holder != null) {
                SQLiteClosable database = holder.getDatabase();
                if (database != null) {
                    database.close();
                    return new BaseResult();
                }
                // The holder's own name is reported here, since a holder was found but held no
                // database.
                return DbErrorFactory.noOpenDatabase(holder.name);
            }
            return DbErrorFactory.noOpenDatabase(this.databaseName);
        } catch (Exception e) {
            return new DbError(207, "Can't close database: " + this.databaseName + ", cased by: " + e.getMessage(), (byte) 0);
        }
    }
}
