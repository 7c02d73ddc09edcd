package app.feed;

/**
 * A listener on one container's bridge runtime. ContainerBridgeRuntime.addListener adds it to the runtime's
 * listener chain.
 */
public interface BridgeListener {
}
