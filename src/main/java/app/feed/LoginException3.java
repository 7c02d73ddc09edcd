package app.feed;

/** The error a Facebook sign-in attempt ends with; FacebookLoginCallback reports its message. */
public class LoginException3 extends Exception {
    public LoginException3(String message) {
        super(message);
    }
}
