package app.feed;

/**
 * Attached to LoadingDialog3 by DialogFactory.createDialogWithCallback.
 */
public interface LoadingDialogCloseCallback {
    void onAction();
}
