/*
 * Checked exception carrying an ErrorType, always with an empty message, so error logs get an
 * empty "detail".
 */
package app.feed;

public final class RomaException extends Exception {
    public final ErrorType type;

    public RomaException(ErrorType errorType) {
        super("");
        this.type = errorType;
    }
}
