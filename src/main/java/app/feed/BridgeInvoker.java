package app.feed;

/**
 * Invoker for generic JSB calls.
 *
 * <p>Receives the ContainerBridgeContext and BridgeRequest and executes the request.
 * Results are delivered via the provided BridgeResultCallback.</p>
 */
public interface BridgeInvoker {
    /**
     * BridgeDispatcher passes a RequestResultCallback as cb for each dispatched request.
     */
    void invoke(ContainerBridgeContext context, BridgeRequest request, BridgeResultCallback cb);

    /** The same call with the request first (the bridge component's flush of pending calls). */
    default void handle(BridgeRequest request, BridgeResultCallback cb, ContainerBridgeContext context) {
        invoke(context, request, cb);
    }
}
