package app.feed;

/**
 * Told when the login panel was left open past its time.
 */
public interface LoginPanelCallback {
    void onTimeout();
}
