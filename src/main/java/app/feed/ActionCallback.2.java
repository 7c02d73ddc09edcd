package app.feed;

/**
 * A single callback with no arguments; it carries no data about what happened.
 */
public interface ActionCallback {
    void onAction();
}
