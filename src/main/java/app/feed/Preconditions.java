package app.feed;

import android.os.Looper;

/**
 * Argument and state checks: each throws at once when its condition fails and returns the
 * checked reference otherwise.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** NullPointerException for a null reference. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** IllegalArgumentException for a null or empty string. */
    public static String checkNotEmpty(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    /** IllegalArgumentException when the expression is false. */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** IllegalStateException when the expression is false. */
    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /** As checkState; the message may be a format filled with args. */
    public static void check(boolean expression, Object message) {
        checkState(expression, message);
    }

    public static void check(boolean expression, String format, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(format, args));
        }
    }

    /** As checkNotNull. */
    public static <T> T check(T reference) {
        return checkNotNull(reference);
    }

    public static <T> T check(T reference, Object message) {
        return checkNotNull(reference, message);
    }

    /** IllegalStateException on the main thread, for calls that block. */
    public static void checkNotMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }
}
