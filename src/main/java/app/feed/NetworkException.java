package app.feed;

import java.io.IOException;

/**
 * A request that reached the server but failed: the HTTP status code (statusCode, also httpCode),
 * the request's record, and the code to report when there is no status (fallbackCode).
 */
public class NetworkException extends IOException {
    public final int statusCode;
    public final int httpCode;
    public int fallbackCode = -1;
    public RequestInfo requestRecord;

    public NetworkException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
        this.httpCode = statusCode;
    }
}
