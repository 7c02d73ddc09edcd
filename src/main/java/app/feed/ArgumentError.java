package app.feed;

/**
 * The error recorded when a call gets arguments it cannot work with.
 */
public final class ArgumentError extends IllegalArgumentException {
}
