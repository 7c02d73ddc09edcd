package app.feed;

/**
 * The account service's request for the signed-in user's app account info. The scene names the
 * moment of the request (e.g. "boot"); the answer, whose data carries the bind prompt, goes to the
 * callback.
 */
public interface EventCenter {
    void trackAppAccountInfo(String scene, AccountApiCallback callback);
}
