/*
 * Static helpers for org.json JSONObject values; they keep no state.
 */
package app.feed;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONObject;

public final class OrgJsonObjectUtils {

    /**
     * Builds a new object from the collected key names with the JSONObject(JSONObject, String[])
     * constructor, so values are shared, not deep-copied; on any exception the original object
     * itself is returned.
     */
    public static JSONObject copy(JSONObject original) {
        LinkedList keys = new LinkedList();
        Iterator keyIterator = original.keys();
        if (keyIterator == null) {
            return null;
        }
        while (keyIterator.hasNext()) {
            keys.add(keyIterator.next());
        }
        try {
            return new JSONObject(original, (String[]) keys.toArray(new String[0]));
        } catch (Exception ex) {
            ex.printStackTrace();
            return original;
        }
    }

    /**
     * Returns json[parentKey][childKey] only when both levels are objects, otherwise null.
     */
    public static JSONObject optNestedObject(JSONObject json, String parentKey, String childKey) {
        if (json == null) {
            return null;
        }
        JSONObject parent = json.optJSONObject(parentKey);
        if (parent == null) {
            return null;
        }
        return parent.optJSONObject(childKey);
    }

    public static boolean isEmpty(JSONObject json) {
        // A null object and an object with zero keys both count as empty.
        return json == null || json.length() == 0;
    }
}
