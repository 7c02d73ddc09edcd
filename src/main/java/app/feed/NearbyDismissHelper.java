/*
 * Dismisses the progress dialog when one is given, and reports the reason either way, even when
 * the dialog is null.
 */
package app.feed;

public final class NearbyDismissHelper {
    public static void dismissAndReport(ProgressDialogFragment progressDialogFragment, String reason) {
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
        NearbyStatusUtils.sendStatus(reason);
    }
}
