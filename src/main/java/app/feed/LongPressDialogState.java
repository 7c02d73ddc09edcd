package app.feed;

import android.app.Dialog;

/**
 * Process-wide state of the feed's long-press dialog: isShowing is set before the dialog is built,
 * so a second press cannot stack another one, and is cleared when the dialog's window detaches.
 */
public final class LongPressDialogState {
    public static boolean isShowing;
    public static Dialog dialog;
}
