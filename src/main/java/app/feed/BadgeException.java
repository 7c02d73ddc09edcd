/*
 * Checked exception for badge updates; the no-argument form carries an empty message.
 */
package app.feed;

public final class BadgeException extends Exception {
    public BadgeException(String message, Exception throwable) {
        super(message, throwable);
    }

    public BadgeException() {
        super("");
    }
}
