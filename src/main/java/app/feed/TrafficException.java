/*
 * Throwable that wraps a cause, with errorType "other" and elapsedMs -1 until a caller sets them.
 */
package app.feed;

public final class TrafficException extends Throwable {
    public long elapsedMs;
    public String errorType;

    public TrafficException(Throwable cause) {
        super(cause);
        this.errorType = "other";
        this.elapsedMs = -1L;
    }
}
