package app.feed;

/** Whether one of the app's popup dialogs is showing now. */
public final class DialogShowState {
    public static boolean isShowing;

    private DialogShowState() {
    }
}
