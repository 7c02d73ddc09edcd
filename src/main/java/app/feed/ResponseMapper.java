/*
 * Flattens an HttpResponse into an ordered map keyed by field name.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResponseMapper {
    public static Map<String, Object> toMap(HttpResponse response) {
        // Both httpCode and the parsed response are required; if either is null, the whole result
        // is null even when rawResponse or byteResponse is set.
        if (response.httpCode == null || response.response == null) {
            return null;
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("httpCode", response.httpCode);
        res.put("response", response.response);
        // Optional fields are added only when present, so an absent field has no key, and
        // insertion order fixes the order of iteration.
        if (response.header != null) {
            res.put("header", response.header);
        }
        if (response.rawResponse != null) {
            res.put("rawResponse", response.rawResponse);
        }
        if (response.byteResponse != null) {
            res.put("byteResponse", response.byteResponse);
        }
        if (response.metrics != null) {
            res.put("metrics", response.metrics);
        }
        return res;
    }
}
