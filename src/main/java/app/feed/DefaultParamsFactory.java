package app.feed;

import org.json.JSONObject;

/** Wraps params for LYNX scope, as a Lynx map; no other scope matches. */
public final class DefaultParamsFactory implements TypeMatcher {
    @Override
    public final MapReader parseResult(JSONObject params) {
        return new LynxMapReader(JavaOnlyMapConverter.INSTANCE.convert(params));
    }

    @Override
    public final boolean matches(BridgeRuntime scope) {
        return scope == BridgeRuntime.LYNX;
    }
}
