/*
 * Opens the writable database through VideoDbHelper and makes sure the videomodel table exists,
 * with vid as primary key, the model text and an integer time. The database sits in a static field
 * shared by all callers, and getInstance builds the single instance under a class lock.
 */
package app.feed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VideoModelDb {
    public static VideoModelDb instance;

    public static SQLiteDatabase database;

    public VideoModelDb(Context context) {
        // A null context leaves no database opened, and getInstance still keeps that instance for
        // later calls.
        if (context == null) {
            return;
        }

        final SQLiteOpenHelper helper = VideoDbHelper.getHelper(context);
        if (helper != null) {
            try {
                database = helper.getWritableDatabase();
                if (database != null) {
                    final String s = String.format(
                            "CREATE TABLE IF NOT EXISTS %s(vid TEXT PRIMARY KEY,videomodel TEXT,time INTEGER)",
                            "videomodel");
                    // IF NOT EXISTS lets repeated construction succeed on an existing table. Any
                    // failure while opening or creating is swallowed, and database keeps whatever
                    // value it already had.
                    database.execSQL(s);
                }
            } catch (Throwable e) {
            }
        }
    }

    public static VideoModelDb getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoModelDb.class) {
                if (instance == null) {
                    instance = new VideoModelDb(context);
                }
            }
        }

        return instance;
    }
}
