package app.feed;

/**
 * The platform a bridge call comes from, which picks the processors it may reach.
 */
public final class BridgePlatformResolver {
    /**
     * The context's platform; a context not bound to one yet is NONE, which matches no processor.
     */
    public static BridgePlatformType resolve(ContainerBridgeContext context) {
        BridgePlatformType platformType = context.platformType;
        return platformType != null ? platformType : BridgePlatformType.NONE;
    }
}
