package app.feed;

/**
 * The message an exception reports: the server's error message for an API error, else the
 * exception's own message (either may be null).
 */
public final class ExceptionMessages {
    public static String getMessage(Exception e) {
        if (e instanceof ApiException && ((ApiException) e).errorMessage != null) {
            return ((ApiException) e).errorMessage;
        }
        return e == null ? null : e.getMessage();
    }
}
