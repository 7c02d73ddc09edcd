package app.feed;

/**
 * Carries no message or cause; only its type tells it apart.
 */
public final class FeedParseException extends Exception {
}
