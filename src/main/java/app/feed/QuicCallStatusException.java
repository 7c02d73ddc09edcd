/*
 * Carries a failed call's status code in a public field, without message or cause.
 */
package app.feed;

import java.io.IOException;

/**
 * QUIC异常返回
 *
 */
public class QuicCallStatusException extends IOException {
    public final int statusCode;

    public QuicCallStatusException(int statusCode) {
        this.statusCode = statusCode;
    }
}
