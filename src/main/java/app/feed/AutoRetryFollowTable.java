/*
 * Creates the auto_retry_follow SQLite table if it does not exist yet, and swallows any exception
 * the statement throws.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

public final class AutoRetryFollowTable {
    public static void createTable(SQLiteDatabase database) {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS auto_retry_follow (id INTEGER PRIMARY KEY,uid TEXT UNIQUE,times INTEGER,launched INTEGER,from_local INTEGER,timestamp DATETIME,params TEXT);");
        } catch (Exception ignored) {
        }
    }
}
