package app.feed;

/**
 * The container's bridge router handed to a downgrade call: the handler registered for a
 * request's name, and the handler that takes what no named one serves.
 */
public interface DowngradeBridgeRouter {

    /** The handler matched to the request, or null when none is registered for it. */
    BridgeHandler findHandler(BridgeRequest request);

    BridgeHandler getDefaultHandler();
}
