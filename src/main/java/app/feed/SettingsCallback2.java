package app.feed;

/**
 * The success and failure hooks passed to a settings fetch.
 */
public interface SettingsCallback2 {
    void onSuccess();
    void onError();
}
