/*
 * Reads a query Cursor from a given start row into a QueryResult of column names, row values and a
 * remaining-row count.
 */
package app.feed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CursorReader {
    public static QueryResult read(Cursor cursor, int start, boolean expand) {
        List<String> columns = ArrayUtils.toList(cursor.getColumnNames());
        List<List<Object>> values = new ArrayList();
        if (!expand) {
            // Moving to start - 1 makes the first moveToNext land on row start; with start 0 the
            // cursor sits before the first row.
            cursor.moveToPosition(start - 1);
            while (cursor.moveToNext()) {
                String[] columnNames = cursor.getColumnNames();
                Collection row = new ArrayList(columnNames.length);
                for (String it : columnNames) {
                    Object value = CursorValueReader.readCursorValue(cursor, it);
                    row.add(value);
                }
                values.add((List) row);
            }
        }
        // Example: with 10 rows and start 3, rows 3 to 9 are read and the count is 7. With expand
        // true the count is still 7, but no rows are read.
        return new QueryResult(columns, values, cursor.getCount() - start);
    }
}
