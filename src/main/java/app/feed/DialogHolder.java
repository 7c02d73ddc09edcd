package app.feed;

public final class DialogHolder {
    /**
     * The dialog currently held; DialogHolderClearListener sets it back to null on dismiss.
     */
    public static DialogController dialog;
}
