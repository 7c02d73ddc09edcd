package app.feed;

import java.io.IOException;

/**
 * An HTTP call answered with a status that is not a success.
 */
public class HttpStatusException extends IOException {
    public final int statusCode;

    public HttpStatusException(int statusCode) {
        super("HTTP status " + statusCode);
        this.statusCode = statusCode;
    }
}
