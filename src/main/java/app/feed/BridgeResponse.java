/*
 * Holds a bridge response's status code, optional headers and raw body bytes.
 */
package app.feed;

import java.util.Map;

public class BridgeResponse {
    public byte[] body;
    public Map<String, String> headers;
    public int statusCode;

    public BridgeResponse(int responseCode, Map<String, String> responseHeaders, byte[] responseBody) {
        this.statusCode = responseCode;
        this.headers = responseHeaders;
        this.body = responseBody;
    }

    /**
     * Leaves headers null, so code that reads headers must handle a missing map.
     */
    public BridgeResponse(int responseCode, byte[] responseBody) {
        this.statusCode = responseCode;
        this.body = responseBody;
    }
}
