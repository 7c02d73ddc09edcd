package app.feed;

/** The error a Facebook sign-in attempt ends with; FacebookLoginCallback reports its message. */
public class FacebookSignInException extends Exception {
    public FacebookSignInException(String message) {
        super(message);
    }
}
