/*
 * Search clause with a keyword, the columns to search and a type. toString prints a null column
 * list as "null".
 */
package app.feed;

import java.util.Arrays;
import java.util.List;

public final class Search {
    public String keyword;
    public List<String> columns;
    public String type;

    public final String toString() {
        Object[] objArr;
        StringBuilder append = new StringBuilder("Search(keyword=").append(keyword).append(", columns=");
        List<String> list = columns;
        if (list != null) {
            objArr = list.toArray(new String[0]);
        } else {
            objArr = null;
        }
        return append.append(Arrays.toString(objArr)).append(", type=").append(type).append(')').toString();
    }
}
