/*
 * Forwards SQLite open callbacks to an ImChainDatabase: creation and upgrade go to the matching
 * methods, while a downgrade from version i to i2 is sent to recreateTables.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseCallbackAdapter implements DatabaseOpenCallback {
    public final ImChainDatabase database;

    public DatabaseCallbackAdapter(ImChainDatabase imDatabase2) {
        this.database = imDatabase2;
    }

    @Override // app.feed.DatabaseOpenCallback
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        this.database.onCreate(sQLiteDatabase);
    }

    @Override // app.feed.DatabaseOpenCallback
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        this.database.onUpgrade(sQLiteDatabase, i, i2);
    }

    @Override // app.feed.DatabaseOpenCallback
    public final void onDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        this.database.recreateTables(sQLiteDatabase, i, i2);
    }
}
