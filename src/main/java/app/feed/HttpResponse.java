package app.feed;

import java.util.Map;

/**
 * All fields may be null; ResponseMapper.toMap needs httpCode and response.
 */
public final class HttpResponse extends JsonValue {
    public Integer httpCode;
    public Map<String, ? extends Object> header;
    public Map<String, ? extends Object> response;
    public String rawResponse;
    public byte[] byteResponse;
    public Map<String, ? extends Object> metrics;
}
