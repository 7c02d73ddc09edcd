/*
 * Passes the map that a raw-params processor produces straight to the bridge result callback,
 * unchanged.
 */
package app.feed;

import java.util.Map;

public final class ResponderCallback implements ParamsConsumer {
    public BridgeResultCallback responder;

    public ResponderCallback(BridgeResultCallback callback) {
        this.responder = callback;
    }

    @Override
    public final void accept(Map<String, ? extends Object> map) {
        this.responder.onResult(map);
    }
}
