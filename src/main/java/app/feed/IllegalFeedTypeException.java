package app.feed;

/**
 * Thrown when a value is none of the kinds its switch handles.
 */
public final class IllegalFeedTypeException extends RuntimeException {
}
