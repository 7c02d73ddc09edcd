package app.feed;

import java.io.IOException;

/**
 * A failed QUIC call, rethrown as an IOException that keeps only the error code.
 */
public class ErrorException extends IOException {
    public final int code;

    public ErrorException(int code) {
        super("quic error " + code);
        this.code = code;
    }
}
