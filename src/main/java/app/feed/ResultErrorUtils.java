package app.feed;

import android.util.Log;

/**
 * Reads results that are either a value or an ErrorWrapper (or ResultFailure, ErrorResult) standing for a failure.
 */
public final class ResultErrorUtils<T> {
    private ResultErrorUtils() {
    }

    /** The failure's cause, or null when the result is a value. */
    public static Throwable getError(Object result) {
        if (result instanceof ErrorResult) {
            return ((ErrorResult) result).exception;
        }
        if (result instanceof ErrorWrapper) {
            return ((ErrorWrapper) result).exception;
        }
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }

    public static Throwable exceptionOrNull(Object result) {
        return getError(result);
    }

    /** Logs the failure's cause, when the result is one. */
    public static void log(Object result) {
        Throwable error = getError(result);
        if (error != null) {
            Log.w("ResultErrorUtils", error);
        }
    }
}
