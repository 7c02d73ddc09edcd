/*
 * Turns a DbResult into a map for the MapListener. An error gives code and msg; success gives code
 * 1, with data, cursor and hasMore nested under "data".
 */
package app.feed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ResultReporter implements DbResultCallback {

    public MapListener resultHandler;

    public ResultReporter(MapListener resultHandler) {
        this.resultHandler = resultHandler;
    }

    @Override
    public final void onResult(DbResult<?> result) {
        // A non-null error wins even if items are present. The error's own code is passed through,
        // and a null message becomes an empty string.
        if (result.error != null) {
            MapListener resultHandler = this.resultHandler;
            Map<String, Object> resultMap = new LinkedHashMap();
            resultMap.put("code", result.error.code);
            String message = result.error.message;
            if (message == null) {
                message = "";
            }
            resultMap.put("msg", message);
            resultHandler.onMap(resultMap);
        } else {
            MapListener resultHandler = this.resultHandler;
            Map<String, Object> resultMap = new LinkedHashMap();
            resultMap.put("code", 1);
            Map<String, Object> data = new LinkedHashMap();
            List d = result.items;
            // Null items and cursor become an empty list and an empty string, so the receiver
            // always finds both keys.
            data.put("data", d == null ? new ArrayList<>() : d);
            String cursor = result.cursor;
            if (cursor == null) {
                cursor = "";
            }
            data.put("cursor", cursor);
            data.put("hasMore", result.hasMore);
            resultMap.put("data", data);
            resultHandler.onMap(resultMap);
        }
    }
}
