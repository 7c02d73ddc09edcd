package app.feed;

/**
 * Where the pending follow of a logged-out user came from: the source tag and enter_from of the
 * follow that waits for the login.
 */
public final class EnterFromManager {
    public static String sourceTag;
    public static String enterFrom;
}
