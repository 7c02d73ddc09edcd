package app.feed;

/**
 * A listener on one container's bridge runtime. BridgeRuntime2.addListener adds it to the runtime's
 * listener chain.
 */
public interface BridgeListener {
}
