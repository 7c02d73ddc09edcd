package app.feed;

/**
 * ActionCallback - Callback for an action
 * A single callback with no arguments; it carries no data about what happened.
 */
public interface ActionCallback {
    /**
     * Single abstract method, so a lambda or method reference can implement it.
     */
    void onAction();

    /**
     * The shared callback of a shown zero-rating entrance (ZeroRatingEntrance takes it when it
     * reports the show): it marks the entrance panel as on screen, the mark the entrance's
     * dismissal clears (PanelTracker.reset, DelayedAction 51).
     */
    ActionCallback PANEL_SHOWN = () -> PanelTracker.showing = true;

    static ActionCallback getInstance() {
        return PANEL_SHOWN;
    }
}
