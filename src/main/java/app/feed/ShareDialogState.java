package app.feed;

/**
 * The share dialog shown now, if any; the feed closes it when a published video is inserted.
 */
public final class ShareDialogState {
    public static android.app.Dialog dialog;

    private ShareDialogState() {
    }
}
