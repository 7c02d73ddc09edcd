package app.feed;

/**
 * The lifecycle events an owner goes through, which @OnEvent methods and lifecycle registries name.
 */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
