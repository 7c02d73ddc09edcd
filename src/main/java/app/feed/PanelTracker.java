package app.feed;

/**
 * Whether a zero-rating entrance panel is on screen. Its dismissal (DelayedAction 51) resets it,
 * as HalfDialogCallback clears the shown flag when the half dialog of an entrance closes.
 */
public final class PanelTracker {
    public static volatile boolean showing;

    private PanelTracker() {
    }

    public static void reset() {
        showing = false;
    }
}
