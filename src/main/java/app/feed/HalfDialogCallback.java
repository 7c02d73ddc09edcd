package app.feed;

/**
 * Follows the zero-rating half dialog of one entrance: while it is on screen, entrance refreshes
 * are held back (ZeroRatingEntrance.dialogShowing), and its show and dismiss are reported for the
 * entrance.
 */
public final class HalfDialogCallback {
    public final EntranceInfo entrance;

    public HalfDialogCallback(EntranceInfo entrance) {
        this.entrance = entrance;
    }

    /** The dialog is on screen. */
    public void onAction() {
        ZeroRatingEntrance.dialogShowing = true;
        DataFreeReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_SHOW, entrance);
    }

    /** The dialog was dismissed, however it closed. */
    public void onEnter() {
        ZeroRatingEntrance.dialogShowing = false;
        DataFreeReporter.reportEntranceAction(ClientActionType.ACTION_TYPE_DISMISS, entrance);
    }
}
