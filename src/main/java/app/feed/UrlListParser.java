/*
 * Converts a JSON string holding a uri and a url_list array into a map with those two keys.
 * Example: {"uri":"a","url_list":["x","y"]} gives uri=a and url_list=[x, y].
 */
package app.feed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class UrlListParser {

    public UrlListParser(byte marker) {
    }

    public static Map<String, Object> parseUrlList(String urlListJson) {
        // Null or empty input, unparseable input and any error while reading fields all yield
        // null, never a partial map.
        if (urlListJson == null || urlListJson.length() == 0) {
            return null;
        }
        JsonObject json = AppGsonConverter.parseObject(urlListJson);
        if (json == null) {
            return null;
        }
        try {
            Map<String, Object> map = new LinkedHashMap<>();
            String str = "uri";
            JsonElement query = json.get(str);
            // A missing uri is stored as null, and a missing url_list becomes an empty list.
            String uri = query != null ? query.getAsString() : null;
            map.put(str, uri);
            List<String> items = new LinkedList<>();
            str = "url_list";
            Iterable<JsonElement> urls = json.getAsJsonArray(str);
            if (urls != null) {
                for (JsonElement element : urls) {
                    String result = element.getAsString();
                    if (result != null) {
                        items.add(result);
                    }
                }
            }
            map.put(str, items);
            return map;
        } catch (Exception e) {
            return null;
        }
    }
}
