/*
 * Bridges SQLiteOpenHelper's lifecycle callbacks to the owning CacheDatabase, so creating,
 * upgrading and downgrading the schema all happen in that object's abstract table methods while
 * getWritableDatabase runs.
 */
package app.feed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// 视频缓存数据库 SQLiteOpenHelper
public final class CacheOpenHelper extends SQLiteOpenHelper {
    public CacheDatabase database;

    public CacheOpenHelper(CacheDatabase cacheDatabase, Context context, String databaseName, int databaseVersion) {
        super(context, databaseName, null, databaseVersion);
        this.database = cacheDatabase;
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        if (sQLiteDatabase == null) {
            return;
        }
        this.database.createTables(sQLiteDatabase);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        this.database.downgradeTables(sQLiteDatabase);
    }

    @Override
    public final void onOpen(SQLiteDatabase sQLiteDatabase) {
        super.onOpen(sQLiteDatabase);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // Receives the stored version and the requested one, for example 3 and 4, and leaves all
        // migration to the owner.
        this.database.upgradeTables(sQLiteDatabase, i, i2);
    }
}
