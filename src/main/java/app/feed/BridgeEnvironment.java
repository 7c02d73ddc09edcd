package app.feed;

/** The environment a bridge runtime is bound to when it is initialized for a container. */
public interface BridgeEnvironment {
}
