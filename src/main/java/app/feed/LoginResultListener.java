package app.feed;

/**
 * Told how a login that the account service started ended.
 */
public interface LoginResultListener {
    void onSuccess();

    void onFailure();
}
