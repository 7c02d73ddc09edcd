/*
 * Runs feed cache reads and writes through CacheDatabase.runInTransaction, passing a handler
 * object as the block and turning a null result, meaning the database was unavailable or something
 * threw, into an error response or false.
 */
package app.feed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class FeedCacheDao {
    public final CacheDatabase database;

    public FeedCacheDao(CacheDatabase cacheDatabase) {
        this.database = cacheDatabase;
    }

    /**
     * Selects all columns, not distinct, with no group, having or limit; where goes in as raw SQL
     * with no selection arguments, so any values in it must already be quoted.
     */
    public static Cursor query(SQLiteDatabase database, CacheQuery tableCaze) {
        String tableName = tableCaze.tableName;
        String where = tableCaze.where;
        String order = tableCaze.order;
        String[] columns = null;
        String[] selectionArgs = null;
        String group = null;
        String having = null;
        String limit = null;
        SQLiteDatabase.CursorFactory factory = null;
        return database.queryWithFactory(factory, false, tableName, columns, where, selectionArgs, group, having, order, limit);
    }

    public final CacheResponse<Boolean> exists(final CacheQuery tableQuery) {
        CacheResponse<Boolean> cacheResponse = (CacheResponse<Boolean>) this.database.runInTransaction(new ActionBindingHandler(tableQuery, 265));
        if (cacheResponse == null) {
            // Code 1 with data false, so a failed lookup reads as not found unless callers check
            // success.
            return CacheResponseFactory.ofError(1, false);
        }
        return cacheResponse;
    }

    public final CacheResponse<ArrayList<VideoCacheItem>> queryItems(final CacheQuery cacheQuery) {
        CacheResponse<ArrayList<VideoCacheItem>> cacheResponse = (CacheResponse<ArrayList<VideoCacheItem>>) this.database.runInTransaction(new ActionBindingHandler(cacheQuery, 264));
        if (cacheResponse != null) {
            return cacheResponse;
        }
        // Failure carries null data, so callers must check success before using the list.
        return CacheResponseFactory.ofError(1, null);
    }

    public final boolean save(final VideoCacheItem videoCacheItem) {
        Boolean bool = (Boolean) this.database.runInTransaction(new ActionBindingHandler(videoCacheItem, 263));
        if (bool == null) {
            return false;
        }
        return bool.booleanValue();
    }

    /**
     * True only when the block returned true; an unavailable database also gives false.
     */
    public final boolean updateVideoPath(final String str, final String videoPath) {
        Boolean bool = (Boolean) this.database.runInTransaction(new SourceTypeUpdater(str, videoPath));
        if (bool == null) {
            return false;
        }
        return bool.booleanValue();
    }
}
