/*
 * Builds the ul_offline_mode table from ColumnKey, one column per constant in enum order, and can
 * drop and rebuild it.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

public final class OfflineSchema {

    // ──────────────────────────────────────────────────────────────────────────
    // 建表 SQL（列顺序和 OfflineAwemeItem 字符串构造器参数顺序一致）
    // ──────────────────────────────────────────────────────────────────────────

    public static void createTable(SQLiteDatabase database) {
        StringBuilder builder = new StringBuilder() ;
        builder.append("create table if not exists ul_offline_mode (");
         // Each column becomes "name type,", e.g. "usage_count INTEGER NOT NULL DEFAULT 0,".
         for (ColumnKey column : ColumnKey.values()) {
            builder.append(column.key);
            builder.append(" ");
            builder.append(column.type);
              builder.append(",");
    }
        // 去掉末尾多余的逗号
        builder.replace(builder.length() - 1, builder.length() , ");");

        sQLiteExec(database, builder.toString());
    }

    private static void sQLiteExec(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }

    // 删除并重建表
    public static void recreateTable(SQLiteDatabase database) {
        try {
            // Dropping discards every cached row. Failures in either step are swallowed, so the
            // caller can't tell whether the table exists afterwards.
            String upgradeTableSql = "DROP TABLE IF EXISTS ul_offline_mode";
            database.execSQL(upgradeTableSql);
            createTable(database);
        } catch (Throwable ignore) {
        }
    }
}
