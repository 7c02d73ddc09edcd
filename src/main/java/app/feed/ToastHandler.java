package app.feed;

/**
 * Told whether an x.showToast request was shown.
 */
public interface ToastHandler {
    void onSuccess(String message);

    void onFailure(String message);
}
