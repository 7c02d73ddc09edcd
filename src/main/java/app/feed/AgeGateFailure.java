package app.feed;

/** Why an age check failed: a code (-1 when the server gave none), its message and details. */
public class AgeGateFailure {
    public final int code;
    public final String message;
    public final Object detail;

    public AgeGateFailure(int code, String message) {
        this(code, message, null, 0);
    }

    /** flags: the bits of the arguments the caller left at their defaults (unused here). */
    public AgeGateFailure(int code, String message, Object detail, int flags) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }
}
