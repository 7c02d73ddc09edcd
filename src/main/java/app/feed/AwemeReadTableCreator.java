/*
 * Creates the aweme_read SQLite table only if it is absent, keyed on the pair (id, page_type),
 * with aid unique across all rows; any exception from execSQL is caught and dropped.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

public final class AwemeReadTableCreator {
    public static void createAwemeReadTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS aweme_read (" +
                "id INTEGER," +
                "aid TEXT UNIQUE," +
                "uid TEXT," +
                "read_time DATETIME," +
                "page_type INTEGER," +
                "aweme_type INTEGER," +
                "PRIMARY KEY (id, page_type)" +
            ");");
        } catch (Exception e) {}
    }
}
