package app.feed;

/**
 * A follow failure that callers ignore: the follow state shown to the user stays as it was set
 * optimistically.
 */
public final class IgnoredFollowException extends Exception {
}
