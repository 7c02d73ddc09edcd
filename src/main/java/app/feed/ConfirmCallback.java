package app.feed;

/**
 * Hears how a confirmation dialog was closed: confirmed or cancelled.
 */
public interface ConfirmCallback {
    void onConfirm();

    void onCancel();
}
