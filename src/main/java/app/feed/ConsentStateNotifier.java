package app.feed;

/**
 * Whether a consent dialog is on screen: set when an attached dialog shows, cleared when it is dismissed.
 */
public final class ConsentStateNotifier {
    public static volatile boolean shown;

    public static void setShown(boolean isShown) {
        shown = isShown;
    }
}
