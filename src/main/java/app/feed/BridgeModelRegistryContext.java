package app.feed;

/**
 * What a bridge's processors and converters learn about the bridge they serve: the name its
 * model registry is published under.
 */
public interface BridgeModelRegistryContext {
    String getRegistryName();
}
