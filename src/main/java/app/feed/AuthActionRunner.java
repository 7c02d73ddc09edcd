/*
 * Adapts a SafeDialog to the loading-dialog close callback: each onAction runs that dialog's
 * onDismissAction.
 */
package app.feed;

public final class AuthActionRunner implements LoadingDialogCloseCallback {
    public SafeDialog safeDialog;

    public AuthActionRunner(SafeDialog safeDialog) {
        this.safeDialog = safeDialog;
    }

    @Override
    public final void onAction() {
        safeDialog.onDismissAction.invoke();
    }
}
