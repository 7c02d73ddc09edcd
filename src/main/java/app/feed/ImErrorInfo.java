/*
 * Immutable pair of an error code and a message, carried by DbResult.
 */
package app.feed;

public final class ImErrorInfo {
    public final int code;
    public final String message;

    public ImErrorInfo(int code, String message) {
        super();
        this.code = code;
        this.message = message;
    }
}
