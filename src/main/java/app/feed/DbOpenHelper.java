/*
 * SQLite open helper that forwards lifecycle events to the ImDatabase held in callback. Create,
 * upgrade and downgrade go to the matching callback methods, and open calls checkMemory after the
 * base onOpen.
 */
package app.feed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class DbOpenHelper extends ImSqliteOpenHelper {

    public ImDatabase callback;

    public DbOpenHelper(ImDatabase imDatabase, Context context, String dbName, int version) {
        super(context, dbName, version);
        this.callback = imDatabase;
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        callback.checkMemory();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // A null database is ignored rather than passed on; the same guard applies in onUpgrade
        // and onDowngrade.
        if (db == null) {
            return;
        }
        callback.onCreate(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (db == null) {
            return;
        }
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (db == null) {
            return;
        }
        callback.onDowngrade(db, oldVersion, newVersion);
    }

}
