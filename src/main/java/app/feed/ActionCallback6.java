package app.feed;

/**
 * Attached to LoadingDialog3 by DialogFactory.createDialogWithCallback.
 */
public interface ActionCallback6 {
    void onAction();
}
