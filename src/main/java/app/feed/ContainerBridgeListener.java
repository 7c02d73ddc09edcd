package app.feed;

/**
 * Listens on a bridge runtime for the container it serves.
 */
public class ContainerBridgeListener implements BridgeListener {
    public ContainerBridgeListener(HybridContainer container) {
    }
}
