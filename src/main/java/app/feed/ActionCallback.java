package app.feed;

/**
 * ActionCallback - Callback for an action
 */
public interface ActionCallback {
    /**
     * Single abstract method, so a lambda or method reference can implement it.
     */
    void onAction();
}
