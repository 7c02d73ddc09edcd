package app.feed;

/** Outcome of a successful third-party sign-in: the account it signed in (data). */
public class LoginResult {
    public User data;

    public LoginResult(User data) {
        this.data = data;
    }
}
