/*
 * Result codes carried as ints: zero is success, -1 a general failure, -2 to -6 distinct
 * certificate problems.
 */
package app.feed;

/** 返回码 */
@SuppressWarnings("unused")
public enum QuicResultCode {
    OK(0),

    FAILED(-1),

    NO_TRUSTED_ROOT(-2),

    EXPIRED(-3),

    NOT_YET_VALID(-4),

    UNABLE_TO_PARSE(-5),

    INCORRECT_KEY_USAGE(-6);

    public final int code;

    QuicResultCode(int code) {
        this.code = code;
    }
}
