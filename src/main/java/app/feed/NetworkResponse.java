package app.feed;

import java.util.Map;

/**
 * The answer to a request whose body is read as a string: HTTP status code, response headers,
 * status message and body.
 */
public final class NetworkResponse {
    public final int statusCode;
    public final Map<String, String> headers;
    public final String message;
    public final String body;

    public NetworkResponse(int statusCode, Map<String, String> headers, String message, String body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.message = message;
        this.body = body;
    }
}
