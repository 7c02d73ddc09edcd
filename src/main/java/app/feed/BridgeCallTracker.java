package app.feed;

/**
 * Hooks run around each bridge handler call; they do nothing by default.
 */
public class BridgeCallTracker {
    public void onStart(BridgeRequest request, ContainerBridgeContext context) {
    }

    public void onEnd(BridgeRequest request, ContainerBridgeContext context) {
    }
}
