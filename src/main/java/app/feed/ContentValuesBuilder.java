/*
 * Pairs column names with values by position and stores each value as its string form in a
 * ContentValues.
 */
package app.feed;

import android.content.ContentValues;

import java.util.List;

public final class ContentValuesBuilder {
    public static ContentValues buildContentValues(List<String> columns, List<? extends Object> values) {
        ContentValues contentValues = new ContentValues();
        int i = 0;
        for (String column : columns) {
            int next = i + 1;
            // index wrapped past Integer.MAX_VALUE
            if (i < 0) {
                ListFactory.throwIndexOverflow();
            }
            // Values are matched to columns by index, so column i takes value i.
            Object value = UrlListUtils.getOrNull(values, i);
            // A null value stays a null column; anything else goes through toString, so a number
            // 42 is stored as the text 42.
            contentValues.put(column, value != null ? value.toString() : null);
            i = next;
        }
        return contentValues;
    }
}
