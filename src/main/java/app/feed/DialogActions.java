/*
 * Callback set for dialog outcomes: cancel, close, confirm and open, each also in a Uri-carrying
 * form.
 */
package app.feed;

import android.net.Uri;

public interface DialogActions {
    void onCancel();

    void onCancelWithUri(Uri uri);

    void onClose();

    void onCloseWithUri(Uri uri);

    void onConfirm();

    void onConfirmWithUri(Uri uri);

    void onOpen(String str);

    void onOpenWithUri(Uri uri, String str);
}
