/*
 * Receives a loaded JSON reason list and a list of user maps.
 */
package app.feed;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public interface RecommendListCallback {
    void onJsonLoaded(JSONArray reasonList);

    void onListLoaded(List<? extends Map<String, Object>> userList);
}
