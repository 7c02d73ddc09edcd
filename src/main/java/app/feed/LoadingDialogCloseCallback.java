package app.feed;

/**
 * Attached to ClosableLoadingDialog by DialogFactory.createDialogWithCallback.
 */
public interface LoadingDialogCloseCallback {
    void onAction();
}
