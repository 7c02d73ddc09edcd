package app.feed;

/**
 * Holds an ActionListener and reports whether it is enabled.
 */
public interface ActionHolder extends BaseApi {
    void setListener(ActionListener callback);
    boolean isEnabled();

    /**
     * Handles the named action (InnerPushAction case 0, which nothing creates yet). No holder in
     * the tree takes named actions, so by default the action is refused, not dropped silently.
     */
    default void handle(String action, boolean fromUser) {
        throw new UnsupportedOperationException("No handler for action " + action);
    }
}
