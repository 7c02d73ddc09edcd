/*
 * Database callback that writes a source type into one feed_cache_v3 row. invoke takes the
 * SQLiteDatabase, checks with a query that a row with the given aweme id exists, and updates it
 * only then. It returns true after the update and false for an empty id or no matching row.
 */
package app.feed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;

public final class SourceTypeUpdater extends LambdaBase implements Function1 {
    public String awemeId;
    public String sourceType;

    public SourceTypeUpdater(String awemeId, String sourceType) {
        super(1);
        this.awemeId = awemeId;
        this.sourceType = sourceType;
    }

    private Boolean updateSourceType(SQLiteDatabase database) {
        // A null or empty id returns false before the database is queried.
        if (awemeId == null || awemeId.length() == 0) {
            return false;
        }
        CacheQuery query = new CacheQuery();
        StringBuilder where = new StringBuilder();
        where.append(FeedCacheColumn.COLUMNS_AWEME_ID.key);
        where.append(" = ");
        where.append(DatabaseUtils.sqlEscapeString(awemeId));
        query.where = where.toString();
        Cursor cursor = FeedCacheDao.query(database, query);

        boolean found;
        try {
            // Only the presence of a first row matters.
            found = cursor.moveToNext();
            cursor.close();
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                StreamCloser.close(cursor, e);
            }
        }

        StreamCloser.close(cursor, null);
        if (!found) {
            return false;
        }
        ContentValues values = new ContentValues();
        // The value is written as given; a null sourceType stores SQL NULL.
        values.put(FeedCacheColumn.COLUMNS_SOURCE_TYPE.key, sourceType);
        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, and the id is bound as an
        // argument.
        database.updateWithOnConflict("feed_cache_v3", values, FeedCacheColumn.COLUMNS_AWEME_ID.key + " = ?", new String[]{awemeId}, 5);
        return true;
    }

    @Override
    public final Object invoke(Object database) {
        return updateSourceType((SQLiteDatabase) database);
    }
}
