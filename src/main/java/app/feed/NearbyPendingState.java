/*
 * Process-wide pending transfer and user info, kept volatile so that each thread sees the latest
 * write.
 */
package app.feed;

public final class NearbyPendingState {
    public static volatile Transfer pendingAction = null;
    public static volatile UserTransferInfo pendingCallback = null;

    /**
     * Clears both fields, then dismisses the current progress dialog if there is one and reports
     * "auto".
     */
    public static void reset() {
        pendingAction = null;
        pendingCallback = null;
        NearbyDismissHelper.dismissAndReport(ProgressDialogFragment.instance, "auto");
    }
}
