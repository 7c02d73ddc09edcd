/*
 * Closes a cursor only when it is non-null and still open, so repeated calls do nothing.
 */
package app.feed;

import android.database.Cursor;

public final class CursorUtils {
    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

    }
}
