package app.feed;

import android.database.sqlite.SQLiteDatabase;

/** Told when a database is created, upgraded or downgraded while it is opened. */
public interface DatabaseOpenCallback {
    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
