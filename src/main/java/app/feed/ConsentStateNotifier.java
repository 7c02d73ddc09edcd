package app.feed;

/**
 * Whether a consent dialog is on screen: set when an attached dialog shows, cleared when it is dismissed.
 */
public final class ConsentStateNotifier {
    public static volatile boolean shown;

    public static void setShown(boolean isShown) {
        shown = isShown;
    }

    /** How many times the consent state was changed (ad personalization updated). */
    public static volatile int stateVersion;

    /** Marks that the consent state changed, so readers of stateVersion see a new value. */
    public static void notifyStateChanged() {
        stateVersion++;
    }
}
