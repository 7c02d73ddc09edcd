package app.feed;

import java.util.Map;

/**
 * Turns a processor's result map back into the platform format before replying.
 */
public final class ResponseAdapter implements ParamsConsumer {
    public ResultCallback4 responder;
    public RequestProcessor processor;

    public ResponseAdapter(ResultCallback4 callback, RequestProcessor yv) {
        this.responder = callback;
        this.processor = yv;
    }

    @Override
    public final void accept(Map<String, ? extends Object> map) {
        map.get("code");
        this.responder.onResult(this.processor.getTransformer().fromMap(map));
    }
}
