/*
 * Singleton database definition for the feed_cache_v3 table. Creating the table is delegated to
 * FeedCacheTable, upgrades add columns one version at a time, and downgrades drop and recreate the
 * table. openDatabase lazily builds one FeedCacheDao and keeps it in a static field.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;
import java.util.List;

public final class FeedCacheDatabase extends CacheDatabase {
    public static FeedCacheDao openHelper;
    public static final FeedCacheDatabase INSTANCE = new FeedCacheDatabase();

    public FeedCacheDatabase() {
        super("feed_cache_v3");
    }

    /**
     * Returns the stored DAO, building it around this database on the first call.
     */
    public final FeedCacheDao openDatabase() {
        FeedCacheDao dao = openHelper;
        if (dao != null) {
            return dao;
        }
        FeedCacheDao feedVideoDao = new FeedCacheDao(this);
        openHelper = feedVideoDao;
        return feedVideoDao;
    }

    @Override
    public final void createTables(SQLiteDatabase db) {
        FeedCacheTable.createTable(db);
    }

    /**
     * Walks each version from oldVersion up to and including newVersion and adds the columns that
     * version brings: five video columns at 1, download progress at 2, the ad TTL column at 3, and
     * none otherwise. Example from 2 to 3: progress is added, then TTL, then the loop stops.
     * Nothing happens for a null database or when oldVersion exceeds newVersion.
     */
    @Override
    public final void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (db != null && oldVersion <= newVersion) {
            while (true) {
                try {
                    List<FeedCacheColumn> columns = oldVersion != 1 ? oldVersion != 2 ? oldVersion != 3 ? EmptyList.INSTANCE : Collections.singletonList(FeedCacheColumn.COLUMNS_AD_TOP_FEED_TTL) : Collections.singletonList(FeedCacheColumn.COLUMNS_VIDEO_DOWNLOAD_PROGRESS) : MutableListUtils.listOf(new FeedCacheColumn[]{FeedCacheColumn.COLUMNS_VIDEO_ID, FeedCacheColumn.COLUMNS_VIDEO_FILE_ID, FeedCacheColumn.COLUMNS_VIDEO_FILE_NAME, FeedCacheColumn.COLUMNS_VIDEO_FILE_PATH, FeedCacheColumn.COLUMNS_USAGE_COUNT});
                    for (FeedCacheColumn feedCacheColumn : columns) {
                        StringBuilder sb = new StringBuilder("ALTER TABLE ");
                        db.execSQL(sb.append("feed_cache_v3").append(" ADD COLUMN ").append(feedCacheColumn.key).append(" ").append(feedCacheColumn.type).toString());
                    }
                    if (oldVersion == newVersion) {
                        break;
                    }
                } catch (Throwable th) {
                    // Any failed ALTER abandons the step-by-step upgrade and drops and recreates
                    // the table through FeedCacheTable.
                    FeedCacheTable.dropAndRecreate(db);
                    return;
                }
                oldVersion++;
            }
        }
    }

    @Override
    public final void downgradeTables(SQLiteDatabase db) {
        if (db != null) {
            FeedCacheTable.dropAndRecreate(db);
        }
    }
}
