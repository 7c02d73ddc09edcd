package app.feed;

/**
 * A pair of show and hide notifications.
 */
public interface SettingsListener2 {
    void onShow();
    void onHide();
}
