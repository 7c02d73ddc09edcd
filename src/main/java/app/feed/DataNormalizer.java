/*
 * Copies nested lists, maps, Bundles and org.json values into plain ArrayList and LinkedHashMap
 * trees by recursion, keeping key and element order. Strings, numbers, JSONObject.NULL and other
 * values come back unchanged, and null stays null. Each node is logged at debug level before it is
 * converted.
 */
package app.feed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DataNormalizer {

    public static Object normalizeData(Object any) {
        try {
            if (any == null) return null;

            // This also runs for every nested value, so a deep tree logs once per node.
            MonitorLogger.INSTANCE.log("dealing with " + any + "[" + any.getClass() + "]", LogTag.DEBUG, "LynxInitData");

            if (any instanceof List) {
                List list = (List) any;

                List newList = new ArrayList();

                Iterator iterator = ((Iterable)list).iterator();

                while(iterator.hasNext()) {
                    Object item = iterator.next();
                    newList.add(normalizeData(item));
                }

                return (List)newList;
            } else if (any instanceof Map) {
                LinkedHashMap map = new LinkedHashMap();


                for (Object o : ((Map) any).entrySet()) {
                    Map.Entry e = (Map.Entry) o;
                    // Entries whose key is not a String are dropped and logged as errors; for
                    // example, {1=a, "b"=2} yields {b=2}.
                    if (e.getKey() instanceof String) {
                        map.put(e.getKey(), normalizeData(e.getValue()));
                    } else {
                        MonitorLogger.INSTANCE.log("unsupported value " + e, LogTag.ERROR, "LynxInitData");
                    }

                }
                return (Map)map;
            } else {
                LinkedHashMap map;
                Iterator keys;
                String key;
                if (any instanceof Bundle) {
                    map = new LinkedHashMap();

                    for (keys = ((BaseBundle) any).keySet().iterator(); keys.hasNext(); map.put(key, normalizeData(((BaseBundle) any).get(key)))) {
                        key = (String)keys.next();
                    }

                    return (Map)map;
                } else if (any instanceof JSONObject) {
                    map = new LinkedHashMap();

                    // For example, {"a":[1,{"b":2}]} becomes a LinkedHashMap whose key a holds an
                    // ArrayList [1, LinkedHashMap b → 2].
                    for (keys = ((JSONObject) any).keys(); keys.hasNext(); map.put(key, normalizeData(((JSONObject) any).get(key)))) {
                        key = (String)keys.next();
                    }

                    return (Map)map;
                } else if (any instanceof JSONArray) {
                    List array = new ArrayList();
                    int i = 0;

                    for (int length = ((JSONArray) any).length(); i < length; ++i) {
                        Object item;
                        // JSON null elements become Java null here, while null values inside a
                        // JSONObject stay JSONObject.NULL.
                        if (((JSONArray) any).isNull(i)) {
                            item = null;
                        } else {
                            item = ((JSONArray) any).get(i);
                        }

                        Object element = item;

                        array.add(normalizeData(element));

                    }

                    return (List)array;
                } else {
                    // Anything else, such as a Set, is returned as the same object, and its
                    // contents are not normalized.
                    return any;
                }
            }
        } catch (Throwable t) {
            // A failure at any depth propagates up through each recursive call unchanged.
            throw rethrow(t);
        }
    }

    // Rethrows the JSON parsing exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
