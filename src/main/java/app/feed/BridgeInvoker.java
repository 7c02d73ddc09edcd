package app.feed;

/**
 * Invoker for generic JSB calls.
 *
 * <p>Receives the ContainerBridgeContext and BridgeRequest and executes the request.
 * Results are delivered via the provided ResultCallback4.</p>
 */
public interface BridgeInvoker {
    /**
     * BridgeDispatcher passes a RequestResultCallback as cb for each dispatched request.
     */
    void invoke(ContainerBridgeContext context, BridgeRequest request, ResultCallback4 cb);

    /** The same call with the request first (the bridge component's flush of pending calls). */
    default void handle(BridgeRequest request, ResultCallback4 cb, ContainerBridgeContext context) {
        invoke(context, request, cb);
    }
}
