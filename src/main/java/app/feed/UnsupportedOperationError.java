package app.feed;

/** Thrown by a callback that must never be invoked. */
public class UnsupportedOperationError extends UnsupportedOperationException {
}
