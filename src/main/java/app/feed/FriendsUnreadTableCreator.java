/*
 * Creates the friends_unread table only if it is absent. It has the same columns as
 * friends_red_dot_read: a rowid-backed id and a unique aid. Exceptions are swallowed.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

public final class FriendsUnreadTableCreator {
    public static void createFriendsUnreadTable(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS friends_unread (" +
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
