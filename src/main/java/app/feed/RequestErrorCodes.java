package app.feed;

import android.content.Context;

/**
 * Error codes of failed requests and the network checks reported beside them, under the names
 * their callers use.
 */
public final class RequestErrorCodes {
    private RequestErrorCodes() {
    }

    /** The server's error code, the HTTP status, or -1 for any other throwable. */
    public static int codeOf(Throwable error, Context context) {
        return error instanceof Exception ? ErrorCodes.getErrorCode(context, (Exception) error) : -1;
    }

    public static Integer fromException(Throwable error, Context context) {
        return codeOf(error, context);
    }

    public static int getErrorCode(Context context, Throwable error) {
        return codeOf(error, context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkTypeResolver.isNetworkAvailable(context);
    }

    public static boolean isAvailable(Context context) {
        return NetworkTypeResolver.isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkTypeResolver.isConnected(context);
    }
}
