/*
 * Parameters for a database action: a table, its columns, a filter and options.
 */
package app.feed;

import java.util.Arrays;
import java.util.List;

public final class DBActionParams {
    public List<String> columns;
    public ImContactQueryFilter filter;
    public ArrayReader options;
    public String tableName;

    /**
     * Columns print through Arrays.toString, so a null list prints as "null"; options are left out
     * of the text.
     */
    public final String toString() {
        Object[] objArr;
        StringBuilder append = new StringBuilder("DBActionParams(tableName=").append(tableName).append(", columns=");
        List<String> list = columns;
        if (list != null) {
            objArr = list.toArray(new String[0]);
        } else {
            objArr = null;
        }
        return append.append(Arrays.toString(objArr)).append(", filter=").append(filter).append(')').toString();
    }
}
