/*
 * IO failure carrying a numeric code; built from a cause, the code is -1, QuicResultCode.FAILED's
 * value.
 */
package app.feed;

import java.io.IOException;

/**
 * QUIC异常返回
 *
 */
public final class QuicException extends IOException {
    public final int code;

    public QuicException(int code) {
        this.code = code;
    }

    public QuicException(Throwable cause) {
        super(cause);
        this.code = -1;
    }
}
