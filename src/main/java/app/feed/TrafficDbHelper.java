/*
 * Opens the traffic SQLite database and creates its single table, keyed by an integer id with a
 * non-null text column for traffic info.
 */
package app.feed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class TrafficDbHelper extends SQLiteOpenHelper {
    public TrafficDbHelper(Context application, String str, int i) {
        super(application, str, null, i);
    }

    /**
     * Does nothing, so raising the version leaves the existing table unchanged.
     */
    public final void onUpgrade(SQLiteDatabase database, int i, int i2) {
    }

    public final void onCreate(SQLiteDatabase database) {
        // Any error while creating the table is swallowed.
        try {
            database.execSQL("CREATE TABLE traffic(id INTEGER PRIMARY KEY NOT NULL,traffic_info TEXT NOT NULL)");
        } catch (Exception ignored) {
        }
    }
}
