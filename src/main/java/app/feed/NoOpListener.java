/*
 * An EventListener whose onEvent ignores both the result and the request.
 */
package app.feed;

public final class NoOpListener implements EventListener {
    @Override
    public final void onEvent(BridgeResult bridgeResult, BridgeRequest bridgeRequest) {
    }
}
