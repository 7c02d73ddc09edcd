package app.feed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Helpers shared by the compliance pages' routing. */
public class BaseComplianceRouter {
    /**
     * Reads the query of url into a map from parameter name to its first value. An empty or
     * query-less url gives an empty map.
     */
    public static Map<String, Object> parseUrlKV(String url) {
        Map<String, Object> params = new HashMap<>();
        if (url.isEmpty()) {
            return params;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
