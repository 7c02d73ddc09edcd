/*
 * Selection clause matching a key against a list of values. toString shows a null list as "null".
 */
package app.feed;

import java.util.Arrays;
import java.util.List;

public final class Selections {
    public String key;
    public List<String> value;

    public final String toString() {
        Object[] objArr;
        StringBuilder append = new StringBuilder("Selections(key=").append(key).append(", value=");
        List<String> list = value;
        if (list != null) {
            objArr = list.toArray(new String[0]);
        } else {
            objArr = null;
        }
        return append.append(Arrays.toString(objArr)).append(')').toString();
    }
}
