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
}
