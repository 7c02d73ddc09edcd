package app.feed;

/** Reads the standard fields out of header lines. */
public final class HeaderUtils {
    private HeaderUtils() {
    }

    /** The Content-Length, or -1 when it is missing or not a number. */
    public static long contentLength(Headers headers) {
        String value = headers.get("Content-Length");
        if (value == null) {
            return -1L;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
