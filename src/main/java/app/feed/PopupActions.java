/*
 * Callbacks a popup shower invokes for confirm, cancel, dismiss and show events.
 */
package app.feed;

public interface PopupActions {
    void onConfirm();

    void onCancel();

    void onDismiss();

    void onShow();
}
