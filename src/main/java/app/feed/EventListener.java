package app.feed;

/**
 * Gets the result of a bridge request; handle is the form the dispatcher calls.
 */
public interface EventListener {
    void onEvent(BridgeResult result, BridgeRequest request);

    default void handle(BridgeResult result, BridgeRequest request) {
        onEvent(result, request);
    }
}
