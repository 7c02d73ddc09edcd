package app.feed;

/** A hook one container's bridge runtime keeps in its hook list (BridgeRuntime2.addHook). */
public interface Hook {
}
