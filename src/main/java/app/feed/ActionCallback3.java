package app.feed;

/**
 * Separates the trigger notification from the boolean outcome reported afterwards.
 */
public interface ActionCallback3 {
    void onAction();

    void onActionResult(boolean result);
}
