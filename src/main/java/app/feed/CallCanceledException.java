package app.feed;

import java.io.IOException;

/** A network call given up before it finished; code tells why (e.g. 100 after shutdown). */
public class CallCanceledException extends IOException {
    public final int code;

    public CallCanceledException(int code) {
        super("call canceled, code: " + code);
        this.code = code;
    }
}
