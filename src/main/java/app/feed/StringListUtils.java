/*
 * Converts between a list of strings and one comma-joined string.
 */
package app.feed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StringListUtils {
    public static String join(ArrayList<String> arrayList) {
        boolean isEmpty;
        if (arrayList == null) {
            isEmpty = true;
        } else {
            isEmpty = arrayList.isEmpty();
        }
        if (isEmpty) {
            return "";
        }
        Iterator<String> it = arrayList.iterator();
        String joined = "";
        while (it.hasNext()) {
            String next = it.next();
            // An item is skipped if it is blank, already in the result, or contains a comma, so
            // the result splits back into the same items. Example: ["a","b,c","a","d"] gives
            // "a,d".
            if (!StringUtils.isBlank(next) && !split(joined).contains(next) && !CharSequenceSearchUtils.containsChar(next, ',')) {
                if (!StringUtils.isBlank(joined)) {
                    next = joined + "," + next;
                }
                joined = next;
            }
        }
        return joined;
    }

    public static ArrayList<String> split(String str) {
        if (str != null && str.length() != 0) {
            List parts = CharSequenceSearchUtils.split(str, new String[]{","});
            ArrayList<String> result = new ArrayList<>(parts);
            if (!result.isEmpty()) {
                return result;
            }
        }
        // Null or empty input gives a new empty list, never null.
        return new ArrayList<>();
    }
}
