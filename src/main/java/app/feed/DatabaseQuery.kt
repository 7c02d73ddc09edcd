/*
 * Runs one SQLite query built from its stored parts and turns the cursor into an OperationResult
 * through CursorReader. Any exception while querying or reading becomes an execution-failure
 * result built from the query text instead of propagating.
 */
package app.feed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class DatabaseQuery(
    private val query: String,
    private val table: String,
    private val columns: List<String>,
    private val selection: String?,
    private val selectionArgs: List<String>?,
    private val groupBy: String?,
    private val having: String?,
    private val orderBy: String?,
    private val distinct: Boolean,
    private val ignoreErrors: Boolean,
    private val offset: Int,
    private val limit: Int
) : SqlQuery {
    override fun query(database: SQLiteDatabase): OperationResult {
        return try {
            val cursor: Cursor = database.query(
                distinct,
                table,
                if (columns.getOrNull(0) == "*") {
                    null
                } else {
                    columns.toTypedArray()
                },
                selection,
                selectionArgs?.toTypedArray(),
                groupBy,
                having,
                orderBy,
                if (limit > 0) (offset + limit).toString() else null
            )
            cursor.use { CursorReader.read(it, offset, ignoreErrors) }
        } catch (e: Exception) {
            DbErrorFactory.executionFailure(query, e)
        }
    }
}
