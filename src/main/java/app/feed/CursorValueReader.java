/*
 * Reads one named column of a cursor's current row as a boxed value chosen by the column's storage
 * type, and offers that as a two-argument Kotlin function.
 */
package app.feed;

import android.database.Cursor;

import kotlin.jvm.functions.Function2;

public final class CursorValueReader extends LambdaBase implements Function2 {
    static {
        new CursorValueReader();
    }

    public CursorValueReader() {
        super(2);
    }

    public static Object readCursorValue(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        // Codes follow Cursor's field types: 1 integer gives a Long, 2 float a Double, 3 string a
        // String, 4 blob a byte array; 0 null and any other code give null.
        int type = cursor.getType(index);
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        return null;
                    }
                    return cursor.getBlob(index);
                }
                return cursor.getString(index);
            }
            return cursor.getDouble(index);
        }
        return cursor.getLong(index);
    }

    @Override
    public final Object invoke(Object cursor, Object columnName) {
        return readCursorValue((Cursor) cursor, (String) columnName);
    }
}
