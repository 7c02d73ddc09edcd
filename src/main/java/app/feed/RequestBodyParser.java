/*
 * Reads a form-encoded request body into an ordered key-to-value map, returning null for a null
 * body or on any failure.
 */
package app.feed;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RequestBodyParser {
    @SuppressWarnings("unchecked")
    public static final Map<String, String> parseFormBody(FormRequestBody formBody) {
        Object result;
        if (formBody == null) {
            return null;
        }
        try {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try {
                // An empty body gets interceptRequestBody before its bytes are written out.
                if (formBody.length() == 0L) {
                    formBody.interceptRequestBody();
                }
                formBody.writeTo(stream);
                // Pairs split on & and then on =, and both halves are URL-decoded as UTF-8, so
                // a=1&b=x%20y gives a to 1 and b to x y.
                for (String pair : StringSplitter.split(stream.toString(), "&")) {
                    List<String> parts = StringSplitter.split(pair, "=");
                    String key = CollectionUtils.getOrNull(parts, 0);
                    String value = CollectionUtils.getOrNull(parts, 1);
                    // Empty keys are skipped; a repeated key keeps its first position but takes
                    // the last value.
                    if (key != null && key.length() != 0) {
                        map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                    }
                }
            } catch (Throwable th) {
                StreamCloser.close(stream, th);
                throw th;
            }
            StreamCloser.close(stream, null);
            result = map;
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        return result instanceof ResultFailure ? null : (Map<String, String>) result;
    }
}
