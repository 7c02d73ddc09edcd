/*
 * Reads the offline-download table: existence checks and item lists. Each public instance method
 * runs a private SQLiteDatabase extension inside database.runInTransaction. A null from that call
 * becomes false, or a failed OfflineResult with code 1. The companion's queryByAwemeId opens the
 * database through OfflineModeTable and accepts only a single match. The companion's query builds
 * the cursor that every existence check reads.
 */
package app.feed

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

import java.util.LinkedList

class DownloadRecordDao(db: OfflineDatabase) {
    companion object {
        /**
         * Null or empty ids return null without touching the database.
         */
        @JvmStatic
        fun queryByAwemeId(awemeId: String?, needReadAwemeData: Boolean): OfflineAwemeItem? {
            if (awemeId.isNullOrEmpty()) {
                return null
            }
            // sqlEscapeString quotes the id and doubles inner quotes, so a'b becomes 'a''b' and
            // cannot break the clause.
            val where = ColumnKey.COLUMNS_AWEME_ID.key + " = " + DatabaseUtils.sqlEscapeString(awemeId)
            val db = OfflineModeTable.INSTANCE.openDatabase()
            val offlineQuery = OfflineQuery().apply {
                this.where = where
                order = ColumnKey.COLUMNS_DOWNLOAD_TIME.key
                this.needReadAwemeData = needReadAwemeData
            }
            val offlineResult = db.queryList(offlineQuery)
            val items = offlineResult.value
            // Zero rows or more than one row for the id both give null, so a duplicated download
            // record is never returned.
            if (offlineResult.success && items != null && !items.isEmpty() && items.size == 1) {
                return items.get(0)
            }
            return null
        }

        /**
         * The caller owns the returned cursor and must close it. The query object is changed in
         * place, so passing the same object twice appends OFFSET a second time.
         */
        @JvmStatic
        fun query(database: SQLiteDatabase, query: OfflineQuery): Cursor {
            // An offset needs a limit clause, "-1" means no limit
            if (query.offset != null) {
                if (query.limit == null) {
                    query.limit = "-1"
                }
                // Example: limit null and offset "20" give "-1 OFFSET 20"; limit "10" gives "10
                // OFFSET 20".
                query.limit = query.limit + " OFFSET " + query.offset
            }
            // No column list, grouping or having is passed, so every column of the matching rows
            // is selected.
            return database.queryWithFactory(null, false, query.table, null, query.where, query.whereArgs, null, null, query.order, query.limit)
        }
    }

    @JvmField
    var database: OfflineDatabase = db

    private fun SQLiteDatabase.existsQuery(query: OfflineQuery): Boolean {
        // use closes the cursor after reading, and the result is true when at least one row
        // exists.
        return DownloadRecordDao.query(this, query).use { it.moveToNext() }
    }

    private fun SQLiteDatabase.existsRecord(item: OfflineAwemeItem): Boolean {
        val awemeId = item.awemeId
        if (awemeId.isNullOrEmpty()) {
            return false
        }
        val query = OfflineQuery()
        // The id is bound as an argument rather than joined into the SQL text.
        query.where = ColumnKey.COLUMNS_AWEME_ID.key + " = ?"
        query.whereArgs = arrayOf(awemeId)
        return existsQuery(query)
    }

    /**
     * True when the table holds a row whose columns equal every entry of the map; a null map
     * matches any row.
     */
    private fun SQLiteDatabase.existsWithParams(logParam: Map<String, String>?, tableName: String): Boolean {
        val query = OfflineQuery()
        query.table = tableName
        if (!logParam.isNullOrEmpty()) {
            // Example: {a=1, b=2} gives "a = ? AND b = ?" with args [1, 2]; keys and values come
            // in the same map order. Keys go into the SQL unescaped, and an empty map also matches
            // any row.
            query.where = logParam.keys.joinToString(" AND ") { "$it = ?" }
            query.whereArgs = logParam.values.toTypedArray()
        }
        return existsQuery(query)
    }

    // The rows are read by the offline-mode reader of the merged callbacks.
    private fun SQLiteDatabase.queryList(query: OfflineQuery): OfflineResult<LinkedList<OfflineAwemeItem>> {
        return ExposeCallbackHandler(query, 0).queryDownloadedItems(this)
    }

    fun existsByQuery(query: OfflineQuery): Boolean {
        // A null from runInTransaction is read as false.
        return database.runInTransaction { db: SQLiteDatabase ->
            return@runInTransaction db.existsQuery(query)
        } ?: false
    }

    fun existsRecord(item: OfflineAwemeItem): Boolean {
        return database.runInTransaction { db: SQLiteDatabase ->
            return@runInTransaction db.existsRecord(item)
        } ?: false
    }

    fun existsWithParams(tableName: String, logParam: Map<String, String>?): Boolean {
        return database.runInTransaction { db: SQLiteDatabase ->
            return@runInTransaction db.existsWithParams(logParam, tableName)
        } ?: false
    }

    fun queryList(offlineQuery: OfflineQuery): OfflineResult<LinkedList<OfflineAwemeItem>> {
        val offlineResult = database.runInTransaction { db: SQLiteDatabase ->
            return@runInTransaction db.queryList(offlineQuery)
        }
        if (offlineResult != null) {
            return offlineResult
        } else {
            // A null from runInTransaction yields a failed result with no value and code 1.
            val offlineResult2 = OfflineResult<LinkedList<OfflineAwemeItem>>()
            offlineResult2.success = false
            offlineResult2.value = null
            offlineResult2.code = 1
            return offlineResult2
        }
    }
}
