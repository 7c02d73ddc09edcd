package app.feed;

/**
 * The bridge state of one runtime (ContainerBridgeRuntime.context): the bridge context its container
 * dispatches with, and the router attached to it once the runtime is initialized.
 */
public final class EventHub {
    public final ContainerBridgeContext bridgeContext = new ContainerBridgeContext();
    public ProcessorRouter router;

    public void attachRouter(ProcessorRouter router) {
        this.router = router;
    }
}
