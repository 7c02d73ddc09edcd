package app.feed;

/** A hook one container's bridge runtime keeps in its hook list (ContainerBridgeRuntime.addHook). */
public interface Hook {
}
