package app.feed;

/**
 * Serves a bridge call that reached the router by name or as its default: returns false to
 * decline it, otherwise answers through the callback.
 */
public interface BridgeHandler {
    boolean handle(BridgeRequest request, Object params, FailureCallback callback);
}
