/*
 * Creates the feed_cache_v3 table from FeedCacheColumn, or drops and rebuilds it; the table name
 * matches CacheQuery's default.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

public final class FeedCacheTable {

    /**
     * Builds, for example, "create table if not exists feed_cache_v3 (aweme_id TEXT PRIMARY KEY
     * NOT NULL,...,ad_top_feed_ttl INTEGER NOT NULL DEFAULT 0);".
     */
    public static void createTable(SQLiteDatabase sQLiteDatabase) {
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists feed_cache_v3 (");
        for (FeedCacheColumn feedCacheColumn : FeedCacheColumn.values()) {
            sb.append(feedCacheColumn.key);
            sb.append(" ");
            sb.append(feedCacheColumn.type);
            sb.append(",");
        }
        String sb2 = sb.toString();
        int length = sb2.length();
        // 去掉末尾多余的逗号
        String substring = sb2.substring(0, length - 1);
        sQLiteDatabase.execSQL(substring + ");");
    }

    /**
     * Discards every cached row; any SQL error is swallowed, so a failed drop or create gives the
     * caller no signal.
     */
    public static void dropAndRecreate(SQLiteDatabase sQLiteDatabase) {
        try {
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS feed_cache_v3");
            createTable(sQLiteDatabase);
        } catch (Throwable unused) {
        }
    }
}
