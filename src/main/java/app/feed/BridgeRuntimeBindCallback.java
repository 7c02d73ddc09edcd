package app.feed;

/**
 * The callback a bridge runtime installs on the context of its container when it is initialized
 * (ContainerBridgeRuntime.initialize).
 */
public final class BridgeRuntimeBindCallback {
    public final ContainerBridgeContext context;

    public BridgeRuntimeBindCallback(ContainerBridgeContext context) {
        this.context = context;
    }
}
