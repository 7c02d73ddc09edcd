package app.feed;

/**
 * Plain stand-in for the outside event log's one-tap login result event (kind 0 with code 0 on
 * success, kind 1 with the error code and message on failure): its name appears nowhere in the
 * tree, so nothing is logged.
 */
public final class LoginResultReporter {
    private LoginResultReporter() {
    }

    public static void report(int kind, int code, String message) {
    }
}
