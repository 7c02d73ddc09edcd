/*
 * Adds query parameters to url strings and reads them back as maps, using Android's Uri parser.
 * The append methods return the input unchanged if parsing or building throws. The three timestamp
 * helpers differ only in the parameter name they add.
 */
package app.feed;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UrlParamUtils {

    public static String appendPageCreateTime(String url, long timestamp) {
        return appendQueryParam(url, "page_create_time", String.valueOf(timestamp));
    }

    /**
     * The key and value are encoded and added after any existing query, and an earlier parameter
     * with the same name is not removed. For example, "/p?a=1" with page_create_time 1700 gives
     * "/p?a=1&page_create_time=1700".
     */
    public static String appendQueryParam(String url, String key, String value) {
        try {
            android.net.Uri.Builder builder = android.net.Uri.parse(url).buildUpon();
            builder.appendQueryParameter(key, value);
            return builder.toString();
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * Parameters are added in the map's iteration order. A null map throws inside the try, so url
     * comes back unchanged.
     */
    public static String appendQueryParams(String url, Map<String, String> params) {
        try {
            android.net.Uri.Builder builder = android.net.Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            return builder.toString();
        } catch (Exception e) {
            return url;
        }
    }

    public static String appendClickStartTime(String url, long timestamp) {
        return appendQueryParam(url, "click_start_time", String.valueOf(timestamp));
    }

    public static String appendProcessSchemaTime(String url, long value) {
        return appendQueryParam(url, "process_schema_time", String.valueOf(value));
    }

    /**
     * The url's query parameters by name, first value of each. A null, empty or unparsable url
     * gives an empty map.
     */
    public static Map<String, String> toMap(String url) {
        try {
            return toMap(Uri.parse(url));
        } catch (Exception e) {
            return new LinkedHashMap<>();
        }
    }

    /** The uri's query parameters by name, in link order; a repeated name keeps its first value. */
    public static Map<String, String> toMap(Uri uri) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
