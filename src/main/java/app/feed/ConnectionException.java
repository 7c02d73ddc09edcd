package app.feed;

import java.io.IOException;

/** A request that could not reach the server (no network, refused or dropped connection). */
public class ConnectionException extends IOException {
    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
