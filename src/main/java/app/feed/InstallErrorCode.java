/*
 * Maps install outcomes to int codes: 0 for success, -1000 for fail and -1001 for cancel.
 */
package app.feed;

public enum InstallErrorCode {
    SUCCESS(0),
    FAIL(-1000),
    CANCEL(-1001);

    public final int code;

    InstallErrorCode(int code) {
        this.code = code;
    }
}
