package app.feed;

/** Whether a loading dialog is shown to the user or kept hidden. */
public enum DialogVisibility {
    VISIBLE,
    HIDDEN
}
