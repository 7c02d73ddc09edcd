/*
 * Singleton SQLite helper for the "ul_offline_mode" table. Creation and downgrade are delegated to
 * OfflineSchema. Upgrades step through every version from the old one to the new one, and a
 * failure at any step rebuilds the table. openDatabase builds one DownloadRecordDao bound to this
 * instance on first use.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class OfflineModeTable extends OfflineDatabase {
    public static final OfflineModeTable INSTANCE;
    public static DownloadRecordDao helper;

    static {
        OfflineModeTable obj = new OfflineModeTable();
        INSTANCE = obj;
    }

    public OfflineModeTable() {
        super("ul_offline_mode");
    }

    public final DownloadRecordDao openDatabase() {
        // The DAO is cached in a static field, so later calls return the same object.
        DownloadRecordDao openHelper = helper;
        if (openHelper == null) {
            openHelper = new DownloadRecordDao(this);
            helper = openHelper;
        }

        return openHelper;
    }

    @Override
    public final void createTables(SQLiteDatabase sqLiteDatabase) {
        OfflineSchema.createTable(sqLiteDatabase);
    }

    @Override
    public final void upgradeTables(SQLiteDatabase sqLiteDatabase, int i, int i2) {
        // Walks versions i up to i2 inclusive. For example, 1 → 3 visits steps 1, 2 and 3, and
        // only step 1 adds its nine columns.
        if (sqLiteDatabase != null && i <= i2) {
            try {
                while (true) {
                    if (i == 1) {
                        List<ColumnKey> keys = MutableListUtils.asList(new ColumnKey[]{
                                ColumnKey.COLUMNS_STATUS_OF_PLAY_CNT,
                                ColumnKey.COLUMNS_STATUS_OF_LIKE_CNT,
                                ColumnKey.COLUMNS_STATUS_OF_SHARE_CNT,
                                ColumnKey.COLUMNS_STATUS_OF_DOWNLOAD_CNT,
                                ColumnKey.COLUMNS_STATUS_OF_COMMENT_CNT,
                                ColumnKey.COLUMNS_STATUS_OF_SCORE,
                                ColumnKey.COLUMNS_FIRST_VIEW_TIME,
                                ColumnKey.COLUMNS_TRANSMISSION_COUNT,
                                ColumnKey.COLUMNS_VIDEO_TOTAL_BYTES
                        });
                        for (ColumnKey columnKey : keys) {
                            sqLiteDatabase.execSQL("ALTER TABLE ul_offline_mode ADD COLUMN " + columnKey.key + " " + columnKey.type);
                        }
                    }
                    if (i == i2) {
                        return;
                    }
                    i++;
                }
            } catch (Throwable th) {
                // Any exception, such as adding a column that already exists, leads to
                // OfflineSchema.recreateTable instead of a partial upgrade.
                OfflineSchema.recreateTable(sqLiteDatabase);
            }
        }
    }

    @Override
    public final void downgradeTables(SQLiteDatabase sqLiteDatabase) {
        // A downgrade always recreates the table rather than migrating it.
        if (sqLiteDatabase != null) {
            OfflineSchema.recreateTable(sqLiteDatabase);
        }
    }
}
