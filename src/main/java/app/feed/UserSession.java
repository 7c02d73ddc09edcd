package app.feed;

/** The signed-in user of this session; current reads the account at each call. */
public final class UserSession {
    public static final UserSession current = new UserSession();

    private UserSession() {
    }

    /** The signed-in user's uid, empty or null when no one is signed in. */
    public String getUserId() {
        return CurrentAccountHelper.getAccountId();
    }

    public static String currentUid() {
        return current.getUserId();
    }
}
