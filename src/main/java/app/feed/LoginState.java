package app.feed;

public final class LoginState {
    public static boolean active;
    public static PlatformLoginException error;
    public static int retryCount;
    public static long timestamp;
    /** The last login's outcome as reported to the monitor: 1 success, 2 failure, 3 server error. */
    public static int login_result;

    /**
     * timestamp is left unchanged.
     */
    public static void reset() {
        active = false;
        token = "";
        retryCount = 0;
        status = "undetermined";
        error = null;
    }

    public static String token = "";
    public static String status = "undetermined";
}
