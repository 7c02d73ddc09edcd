package app.feed;

import java.util.List;

public final class ErrorCodes {

    /**
     * Three codes, kept in the order they are written here.
     */
    public static final List<Integer> CODES = ListFactory.of(new Integer[]{400001, 400101, 400203});

    /** The code an exception reports: the server's error code, the HTTP status, or -1. */
    public static int getErrorCode(android.content.Context context, Exception e) {
        if (e instanceof ApiException) {
            return ((ApiException) e).errorCode;
        }
        if (e instanceof NetworkException) {
            return ((NetworkException) e).statusCode;
        }
        return -1;
    }
}
