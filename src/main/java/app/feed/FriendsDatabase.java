/*
 * An SQLite database named friends_db at version 1 holding three tables, each read and written
 * through its own accessor built on this database. onCreate creates the three tables. onUpgrade
 * drops and recreates each table, so an upgrade discards all stored rows.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

public final class FriendsDatabase extends GidDatabase {
    public final ReadIdReader friendsTable;
    public final ReadGidQuery unreadTable;
    public final ReadGidStore redDotTable;

    @Override
    public final void onCreate(SQLiteDatabase database) {
        AwemeReadTableCreator.createAwemeReadTable(database);
        FriendsUnreadTableCreator.createFriendsUnreadTable(database);
        FriendsRedDotReadTableCreator.createFriendsRedDotReadTable(database);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Each drop has its own try, so a failing drop does not stop that table or the next from
        // being recreated.
        try {
            database.execSQL("DROP TABLE IF EXISTS aweme_read;");
        } catch (Exception exception) {
        }
        AwemeReadTableCreator.createAwemeReadTable(database);
        try {
            database.execSQL("DROP TABLE IF EXISTS friends_unread;");
        } catch (Exception exception) {
        }
        FriendsUnreadTableCreator.createFriendsUnreadTable(database);
        try {
            database.execSQL("DROP TABLE IF EXISTS friends_red_dot_read;");
        } catch (Exception exception) {

        }
        FriendsRedDotReadTableCreator.createFriendsRedDotReadTable(database);
    }

    /**
     * Downgrades leave the existing tables and rows untouched.
     */
    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public FriendsDatabase() {
        super("friends_db", 1);
        this.friendsTable = new ReadIdReader(this);
        this.unreadTable = new ReadGidQuery(this);
        this.redDotTable = new ReadGidStore(this);
    }
}
