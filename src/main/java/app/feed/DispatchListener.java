package app.feed;

/**
 * Dispatch calls onDispatch before resolving, intercepting or invoking a request.
 */
public class DispatchListener {
    /**
     * Called before a request is dispatched; does nothing by default.
     */
    public void onDispatch(ContainerBridgeContext context, BridgeRequest request) {
    }
}
