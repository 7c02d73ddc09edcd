package app.feed;

/**
 * Told when the login status changes.
 */
public interface LoginStatusListener {
    void onLoginStatusChanged(LoginEvent event);
}
