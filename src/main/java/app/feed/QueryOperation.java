/*
 * Runs a raw SQL query with optional string arguments and turns the cursor into a QueryResult
 * through CursorReader, honoring a column limit and a lenient flag.
 */
package app.feed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class QueryOperation implements SqlQuery {
    public final int columnLimit;
    public final String label;
    public final boolean lenient;
    public final List<String> selectionArgs;
    public final String sql;

    public QueryOperation(String str, String str2, List<String> list, boolean z, int i) {
        this.label = str;
        this.sql = str2;
        this.selectionArgs = list;
        this.lenient = z;
        this.columnLimit = i;
    }

    @Override
    public final OperationResult execute(SQLiteDatabase sQLiteDatabase) {
        try {
            List<String> list = this.selectionArgs;
            // A null argument list binds nothing, which suits SQL with no placeholders.
            String[] strArr = list != null ? (String[]) list.toArray(new String[0]) : null;
            Cursor queryResult = sQLiteDatabase.rawQuery(this.sql, strArr);
            QueryResult read;
            try {
                int i = this.columnLimit;
                read = CursorReader.read(queryResult, i, this.lenient);
            } catch (Throwable th) {
                // Close the cursor, keeping the failure as the primary cause.
                StreamCloser.close(queryResult, th);
                throw th;
            }
            // On success the cursor is closed with no pending cause; on either path it is closed
            // before execute returns.
            StreamCloser.close(queryResult, null);
            return read;
        } catch (Exception e) {
            return DbErrorFactory.executionFailure(this.label, e);
        }
    }
}
