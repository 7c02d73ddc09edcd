/*
 * Checked exception for platform login failures, carrying a code, a sub-code and a message; the
 * shorter constructors default the sub-code to 0 and the message to an empty string.
 */
package app.feed;

public final class PlatformLoginException extends Exception {
    public static final LoginErrorCompanion Companion = new LoginErrorCompanion((byte) 0);
    public final int code;
    public final int subCode;

    /**
     * Returns this class's own message field, because the superclass is never given a message;
     * without this override getMessage would return null.
     */
    @Override
    public final String getMessage() {
        return this.message;
    }

    public final String message;

    /**
     * For example, new PlatformLoginException(7) has code 7, subCode 0 and message "".
     */
    public PlatformLoginException(int i) {
        this(i, 0, "");
    }

    public PlatformLoginException(int i, int i2, String str) {
        this.code = i;
        this.subCode = i2;
        this.message = str;
    }

    public PlatformLoginException(int i, String str) {
        this(i, 0, str);
    }
}
