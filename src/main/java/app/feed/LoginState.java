package app.feed;

public final class LoginState {
    public static boolean active;
    public static LoginException2 error;
    public static int retryCount;
    public static long timestamp;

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
