package app.feed;

/**
 * The third-party account a sign-in result carries (LoginResult.data): its user id is what the
 * bind prompt reports after a successful sign-in.
 */
public class User {
    public String userId;
}
