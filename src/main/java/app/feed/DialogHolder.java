package app.feed;

public final class DialogHolder {
    /**
     * The dialog currently held; DialogDismissListener4 sets it back to null on dismiss.
     */
    public static DialogController dialog;
}
