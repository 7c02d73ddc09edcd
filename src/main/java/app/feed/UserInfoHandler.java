package app.feed;

/** Receives the user info a bridge method gathered, with the message to return with it. */
public interface UserInfoHandler {
    void onSuccess(UserInfoResult result, String message);
}
