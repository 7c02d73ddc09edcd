/*
 * Forwards SQLiteOpenHelper's lifecycle to the OfflineDatabase that owns it: table creation,
 * upgrade and downgrade all go to that object's abstract hooks, with no cursor factory.
 */
package app.feed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class OfflineDbHelper extends SQLiteOpenHelper {
    public OfflineDatabase callback;

    public OfflineDbHelper(OfflineDatabase offlineModeOpenHelper, Context context, String name, int version) {
        super(context, name, null, version);
        this.callback = offlineModeOpenHelper;
    }

    @Override //  android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase database) {
        // A null database is ignored rather than passed to createTables.
        if (database == null) {
            return;
        }
        this.callback.createTables(database);
    }

    @Override //  android.database.sqlite.SQLiteOpenHelper
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // SQLiteOpenHelper calls this when the file's stored version is above the version given to
        // the constructor.
        this.callback.downgradeTables(database);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
    }

    @Override  // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        this.callback.upgradeTables(database, oldVersion, newVersion);
    }
}
