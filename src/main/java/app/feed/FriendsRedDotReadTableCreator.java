/*
 * Creates the friends_red_dot_read table only if it is absent. id is INTEGER PRIMARY KEY, so
 * SQLite uses it as the rowid, and aid must be unique. Exceptions from execSQL are swallowed.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

public final class FriendsRedDotReadTableCreator {
    public static void createFriendsRedDotReadTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS friends_red_dot_read (" +
                "id INTEGER PRIMARY KEY," +
                "aid TEXT UNIQUE," +
                "uid TEXT," +
                "read_time DATETIME," +
                "page_type INTEGER," +
                "aweme_type INTEGER" +
            ");");
        } catch (Exception e) {}
    }
}
