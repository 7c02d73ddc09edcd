package app.feed;

/** Receives the app info a bridge method gathered, with the message to return with it. */
public interface AppInfoHandler {
    void onSuccess(AppInfoResult result, String message);
}
