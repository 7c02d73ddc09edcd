package app.feed;

import java.io.IOException;

/** A request that failed for want of a working network. */
public class NetworkError extends IOException {
    public NetworkError(String message) {
        super(message);
    }
}
