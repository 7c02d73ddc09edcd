package app.feed;

/**
 * Told the result of a login status query.
 */
public interface LoginStatusCallback {
    void onLoginStatusChanged(ResultEvent result);
}
