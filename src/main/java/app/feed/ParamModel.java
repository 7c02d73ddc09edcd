package app.feed;

import java.util.Map;

/**
 * A bridge method that takes its params as a map: the router hands it the bridge context, then
 * calls handle with the params and the consumer of its result.
 */
public abstract class ParamModel extends BaseBridgeMethod2 {
    /** How the router passes params: raw (a plain map, result unconverted) or through the model. */
    public static final class Options {
        public boolean passRawParams;
    }

    private final Options options = new Options();
    public BridgeModelRegistryContext bridgeContext;

    public Options getOptions() {
        return options;
    }

    public void setBridgeContext(BridgeModelRegistryContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    public abstract void handle(Map<String, ?> params, ParamsConsumer callback, BridgePlatformType scope);
}
