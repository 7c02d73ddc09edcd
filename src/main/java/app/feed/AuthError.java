package app.feed;

/**
 * Why a third-party sign-in failed: a code (1 no cause given, 2 the provider refused, 4 a
 * transient failure), the provider's own sub-code and a message. retryable marks failures worth
 * trying again.
 */
public class AuthError extends Exception {
    public final int code;
    public final int subCode;
    public boolean retryable;

    public AuthError(int code, String message) {
        this(code, 0, message, (byte) 0);
    }

    /** The byte argument only tells this form apart. */
    public AuthError(int code, int subCode, String message, byte unused) {
        super(message);
        this.code = code;
        this.subCode = subCode;
    }
}
