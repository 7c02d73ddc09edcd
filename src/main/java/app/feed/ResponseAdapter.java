/*
 * Receives a processor's result map and sends it to the bridge callback after converting it back
 * with the owning RequestProcessor's transformer, so the reply has the request's data form.
 */
package app.feed;

import java.util.Map;

public final class ResponseAdapter implements ParamsConsumer {
    public BridgeResultCallback responder;
    public RequestProcessor processor;

    public ResponseAdapter(BridgeResultCallback callback, RequestProcessor yv) {
        this.responder = callback;
        this.processor = yv;
    }

    @Override
    public final void accept(Map<String, ? extends Object> map) {
        map.get("code");
        this.responder.onResult(this.processor.getTransformer().fromMap(map));
    }
}
