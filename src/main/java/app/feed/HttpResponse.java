/*
 * Holds an HTTP result as nullable public fields: status code, headers, parsed and raw body, bytes
 * and metrics. header(name) scans the header map linearly.
 */
package app.feed;

import java.util.Map;

public final class HttpResponse extends JsonValue {
    public Integer httpCode;
    public Map<String, ? extends Object> header;
    public Map<String, Object> response;
    public String rawResponse;
    public byte[] byteResponse;
    public Map<String, ? extends Object> metrics;

    /** The value of the header called name (any case), or null. */
    public String header(String name) {
        if (header == null) {
            return null;
        }
        for (Map.Entry<String, ? extends Object> entry : header.entrySet()) {
            if (name.equalsIgnoreCase(entry.getKey())) {
                // The first key that matches regardless of case wins, and a non-string value is
                // rendered with String.valueOf, so a list becomes its toString text.
                return entry.getValue() != null ? String.valueOf(entry.getValue()) : null;
            }
        }
        return null;
    }
}
