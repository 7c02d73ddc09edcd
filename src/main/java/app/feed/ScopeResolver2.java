package app.feed;

/**
 * The platform a bridge call comes from, which picks the processors it may reach.
 */
public final class ScopeResolver2 {
    /**
     * The context's platform; a context not bound to one yet is NONE, which matches no processor.
     */
    public static PlatformType2 resolve(ContainerBridgeContext context) {
        PlatformType2 platformType = context.platformType;
        return platformType != null ? platformType : PlatformType2.NONE;
    }
}
