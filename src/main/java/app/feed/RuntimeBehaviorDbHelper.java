/*
 * Opens runtime_behavior_database at schema version 1, using the application held by
 * PlayerKitAppContext, and creates its one table on the first open.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class RuntimeBehaviorDbHelper extends SQLiteOpenHelper {
    public RuntimeBehaviorDbHelper() {
        // Uses the application context held in PlayerKitAppContext at the moment DbHolder builds
        // this helper.
        super(PlayerKitAppContext.application, "runtime_behavior_database", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        if (database == null) {
            return;
        }
        // The time column is TEXT. The autoincrement id gives each row a unique key that grows
        // with each insert.
        database.execSQL("CREATE TABLE IF NOT EXISTS runtime_behavior_data (\n    id INTEGER PRIMARY KEY AUTOINCREMENT,\n    col_type TEXT,\n    col_msg TEXT, \n    col_valid_Time TEXT\n    )");
    }

    /**
     * Empty, so raising the version number would leave the existing table unchanged.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
